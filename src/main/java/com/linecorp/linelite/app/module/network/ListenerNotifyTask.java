/*
 * Named task that calls onChanged on every network state listener registered with the manager.
 */
package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.module.base.executor.NamedTask;

import java.util.Iterator;
import java.util.Vector;

final class ListenerNotifyTask
    extends NamedTask
{
	
	private NetworkStateManager manager;
    ListenerNotifyTask(NetworkStateManager nsm, String taskName)
    {
        super(taskName);
        manager = nsm;
    }

    @Override
    public final void run()
    {
        // A null list means there is no one to notify, so nothing runs.
        if(manager.listeners != null)
        {
            // The listeners are copied under the list's lock, then called outside it. A callback
            // can thus add or remove listeners without disturbing this loop, and no lock is held
            // while callbacks run.
            Vector vector = new Vector();
            synchronized(manager.listeners)
            {
                NetworkStateListener networkstatelistener;
                for(Iterator iterator = manager.listeners.iterator(); iterator.hasNext(); vector.addElement(networkstatelistener))
                    networkstatelistener = (NetworkStateListener)iterator.next();

            }
            Iterator snapshotIterator = vector.iterator();
            do
            {
                if(!snapshotIterator.hasNext())
                    break;
                NetworkStateListener listener = (NetworkStateListener)snapshotIterator.next();
                listener.onChanged();
            } while(true);
        }
    }
}
