package com.renvitix.babynames.base;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.l0;
import kotlinx.coroutines.n;
import kotlinx.coroutines.o1;

/**
 * Every coroutine launched here shares one job and one exception handler.
 */
public class ActivityScope implements CoroutineScope{

    private ScopeOwner activity;

    private final CoroutineExceptionHandler exceptionHandler;
    private final n job;
    private final CoroutineContext coroutineContext;

    public ActivityScope(ScopeOwner activity) {
        this.activity = activity;
        // The handler is registered under the standard exception-handler key so the coroutine
        // context finds it by that key.
        this.exceptionHandler = new ExceptionHandler(CoroutineExceptionHandler.Key);
        this.job = o1.b(null,1,null);
        // The job, the handler and the dispatcher from l0 are combined into one context; the same
        // instance is returned on every call.
        this.coroutineContext = job.plus(exceptionHandler).plus(l0.c());
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }


    public static final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

        public ExceptionHandler(CoroutineContext.Key<?> key) {
            super(key);
        }

        @Override
        public void handleException(CoroutineContext context, Throwable exception) {
            // Uncaught coroutine exceptions are swallowed
        }
    }

    public void cancel(){
        // Does nothing; the job is not cancelled here
    }

    public final CoroutineScope asCoroutineScope(){
        return this;
    }

}
