// Stand-in for com.huawei.hmf.tasks.OnFailureListener (Huawei HMF tasks, not served): the failure callback of a Task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
