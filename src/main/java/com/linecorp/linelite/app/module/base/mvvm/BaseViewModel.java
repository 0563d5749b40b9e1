/*
 * Keeps the observers of one view model and fans each result or error out to them, and runs the
 * model's background work on its own job queue. Observers come and go through the add and remove
 * methods, including the callback and listener forms, which all reach one set. Each removal
 * notifies the single unused listener, which the manager or a cache uses to decide when to drop
 * the model. When the last observer leaves, all queued jobs are cancelled.
 */
package com.linecorp.linelite.app.module.base.mvvm;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import com.linecorp.linelite.app.module.base.job.Job2;
import com.linecorp.linelite.app.module.base.job.JobQueue;

public class BaseViewModel
{
    /**
     * A synchronized set makes single calls atomic, but iterating it still needs its own lock,
     * which the dispatch methods take.
     */
    private Set<ViewModelObserver> observers = Collections.synchronizedSet(new HashSet<ViewModelObserver>());
    /**
     * Each view model owns a queue backed by a cached thread pool, so the jobs of different models
     * do not wait on one another.
     */
    private JobQueue jobRunner = new JobQueue(Executors.newCachedThreadPool());
    private ViewModelUnusedListener unusedListener;

    public void addObserver(ViewModelObserver observer)
    {
        observers.add(observer);
    }

    public void removeObserver(ViewModelObserver observer)
    {
        observers.remove(observer);
        // Once nobody is left to receive results, pending work is cancelled rather than left to
        // finish.
        if (observers.isEmpty())
        {
            jobRunner.cancelAll();
        }
        // The listener hears of every removal, not only the last one, so it must check
        // isUnobserved itself.
        if (unusedListener != null)
        {
            unusedListener.onUnused(this);
        }
    }

    protected final boolean isUnobserved()
    {
        return this.observers.isEmpty();
    }

    public final void dispatchResult(Object data)
    {
        // Holding the set's lock keeps add and remove calls from other threads out during the
        // loop, and each observer runs on the calling thread while the lock is held.
        synchronized (observers)
        {
            for (ViewModelObserver observer : observers)
            {
                observer.onResult(data);
            }
        }
    }

    public final void dispatchError(Throwable e)
    {
        synchronized (observers)
        {
            for (ViewModelObserver observer : observers)
            {
                observer.onError(e);
            }
        }
    }

    protected final JobQueue getJobRunner()
    {
        return this.jobRunner;
    }

    protected final void addJob(Job2 job)
    {
        this.jobRunner.enqueue(job);
    }

    /**
     * Only one listener is kept, so a later call here, or through setDetachListener or
     * setReleaseListener, replaces the earlier one.
     */
    public final void setUnusedListener(ViewModelUnusedListener listener)
    {
        this.unusedListener = listener;
    }

    /**
     * The callback, listener and observer interfaces carry the same two methods; these forms let
     * the view model caches register any of them as an observer.
     */
    public void addCallback(ViewModelCallback callback)
    {
        addObserver(callback);
    }

    public void removeCallback(ViewModelCallback callback)
    {
        removeObserver(callback);
    }

    public void addListener(ViewModelListener listener)
    {
        addObserver(listener);
    }

    public void removeListener(ViewModelListener listener)
    {
        removeObserver(listener);
    }

    public final boolean hasNoListeners()
    {
        return isUnobserved();
    }

    public final boolean hasNoCallbacks()
    {
        return isUnobserved();
    }

    /**
     * ViewModelCache's form of setUnusedListener: the cache hears of each observer removal.
     */
    public final void setDetachListener(final ViewModelDetachListener listener)
    {
        setUnusedListener(new ViewModelUnusedListener()
        {
            @Override
            public void onUnused(BaseViewModel model)
            {
                listener.onViewModelDetached(model);
            }
        });
    }

    /**
     * ViewModelFactory's form of setUnusedListener.
     */
    public final void setReleaseListener(final ViewModelReleaseListener listener)
    {
        setUnusedListener(new ViewModelUnusedListener()
        {
            @Override
            public void onUnused(BaseViewModel model)
            {
                listener.onUnused(model);
            }
        });
    }
}
