package com.renvitix.babynames.base;

import com.renvitix.babynames.logging.AppLogger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Coroutines launched here share the current job, which prepareScope replaces once it has
 * finished, and one exception handler.
 */
public class ActivityScope implements CoroutineScope{

    private ScopeOwner activity;

    private final CoroutineExceptionHandler exceptionHandler;
    private CompletableJob job;
    private CoroutineContext coroutineContext;

    public ActivityScope(ScopeOwner activity) {
        this.activity = activity;
        // The handler is registered under the standard exception-handler key so the coroutine
        // context finds it by that key.
        this.exceptionHandler = new ExceptionHandler(CoroutineExceptionHandler.Key);
        prepareScope();
    }

    /**
     * A failed or cancelled job takes no new work, so a fresh one replaces it before each load; an
     * active job is kept so loads started together all run. The job, the handler and the main
     * dispatcher are combined into one context, returned until the next replacement.
     */
    public final void prepareScope() {
        if (job == null || !job.isActive()) {
            job = JobKt.Job(null);
            coroutineContext = job.plus(exceptionHandler).plus(Dispatchers.getMain());
        }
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
            // Uncaught coroutine exceptions are logged, not rethrown
            AppLogger.logError(exception, "Uncaught coroutine exception");
        }
    }

    public void cancel(){
        // Cancels the screen's work still running in this scope
        job.cancel((java.util.concurrent.CancellationException) null);
    }

    public final CoroutineScope asCoroutineScope(){
        return this;
    }

}
