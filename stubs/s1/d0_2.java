// Stand-in for Google Mobile Ads' setting manager (not served): accepts the start-up listener, the
// adapter listener and the request configuration; the real one is remote, hence RemoteException.
package s1;

import android.os.RemoteException;

public class d0_2 {
    public void h3(Object initializationListener) throws RemoteException {
    }

    public void f2(Object adapterListener) throws RemoteException {
    }

    public void M2(W0_2 requestConfiguration) throws RemoteException {
    }
}
