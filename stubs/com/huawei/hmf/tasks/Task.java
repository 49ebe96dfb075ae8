// Stand-in for com.huawei.hmf.tasks.Task (Huawei HMF tasks, not served): the result of a Huawei service call.
// The stand-in services finish their work when they are called, so a Task is created finished (Tasks.fromResult /
// Tasks.fromException) and each listener is called as soon as it is added, on the thread that adds it.
package com.huawei.hmf.tasks;

public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Returns the result, or throws the failure when it is of the given type. */
    public <E extends Throwable> TResult getResultThrowException(Class<E> type) throws E {
        if (exception == null) {
            return result;
        }
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        throw new IllegalStateException("Task failed", exception);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener) {
        ((OnCompleteListener<TResult>) listener).onComplete(this);
        return this;
    }
}
