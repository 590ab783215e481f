/*
 * Binds and unbinds Android services while recording each ServiceConnection bound through it, so
 * unbind can tell tracked connections from others. getInstance lazily creates one shared tracker.
 * bind refuses stopped packages, records the connection and then binds, dropping the record if
 * binding fails or throws, while unbind drops it after unbinding. UntrackedConnection instances
 * skip the map both ways.
 */
package app.binding;

import compat.BindCompat;

import connection.UntrackedConnection;

import wrappers.PackageWrappers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import checks.Preconditions;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker
{
    public static final Object LOCK = new Object();
    /**
     * Read without the lock on the fast path; volatile makes the constructed tracker visible to
     * other threads once published.
     */
    public static volatile ConnectionTracker instance = null;
    /**
     * Each tracked connection maps to itself, so unbind hands unbindService the very instance that
     * was bound.
     */
    public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    public static ConnectionTracker getInstance()
    {
        if (instance == null)
        {
            // A second null check under LOCK ensures two threads racing past the first check
            // create only one tracker.
            synchronized (LOCK)
            {
                if (instance == null)
                {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Preconditions.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection)
    {
        // Unrecorded or untracked connections are still unbound directly, and the exceptions
        // thrown for one the system does not know are swallowed.
        if ((serviceConnection instanceof UntrackedConnection) || !connections.containsKey(serviceConnection))
        {
            try
            {
                context.unbindService(serviceConnection);
            }
            catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored)
            {
            }
            return;
        }
        try
        {
            try
            {
                context.unbindService(connections.get(serviceConnection));
            }
            catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored)
            {
            }
        }
        finally
        {
            // In finally so the record is removed even if unbindService throws something not
            // caught above.
            connections.remove(serviceConnection);
        }
    }

    public final boolean bind(Context context, String description, Intent intent, ServiceConnection serviceConnection, int bindFlags, Executor executor)
    {
        ComponentName componentName = intent.getComponent();
        if (componentName != null)
        {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            // An unknown package counts as not stopped: NameNotFoundException is ignored and
            // binding goes ahead.
            try
            {
                // 0x200000 marks a package in the stopped state
                if ((PackageWrappers.of(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0)
                {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            }
            catch (PackageManager.NameNotFoundException ignored)
            {
            }
        }
        // Untracked connections are bound without being recorded
        if (!(serviceConnection instanceof UntrackedConnection))
        {
            ServiceConnection putIfAbsent = connections.putIfAbsent(serviceConnection, serviceConnection);
            // putIfAbsent returns the value already stored for an equal key, and a warning is
            // logged only when that is a different object, so binding the same instance twice is
            // silent.
            if (putIfAbsent != null && serviceConnection != putIfAbsent)
            {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, description, intent.getAction()));
            }
            boolean bound;
            try
            {
                // The executor overload is used only on API 29 and up with a non-null executor;
                // otherwise plain bindService is called.
                if (Build.VERSION.SDK_INT >= 29 && executor != null)
                {
                    bound = BindCompat.bindServiceWithExecutor(bindFlags, context, intent, serviceConnection, executor);
                }
                else
                {
                    bound = context.bindService(intent, serviceConnection, bindFlags);
                }
            }
            catch (Throwable throwable)
            {
                // The two-argument remove deletes the entry only if it still maps to this
                // instance, so an entry for a different but equal connection survives.
                connections.remove(serviceConnection, serviceConnection);
                throw throwable;
            }
            if (!bound)
            {
                // A refused bind leaves nothing to unbind later, so the record is dropped before
                // returning false.
                connections.remove(serviceConnection, serviceConnection);
                return false;
            }
            return true;
        }
        if (Build.VERSION.SDK_INT < 29 || executor == null)
        {
            return context.bindService(intent, serviceConnection, bindFlags);
        }
        return BindCompat.bindServiceWithExecutor(bindFlags, context, intent, serviceConnection, executor);
    }
}
