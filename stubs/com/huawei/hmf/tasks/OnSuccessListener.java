// Stand-in for com.huawei.hmf.tasks.OnSuccessListener (Huawei HMF tasks, not served): the success callback of a Task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
