// Stand-in for com.huawei.hmf.tasks.OnCompleteListener (Huawei HMF tasks, not served): called once a Task has finished either way.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
