/*
 * Binder contract that sends a Bundle to a remote service and gets an int status back. asInterface
 * returns the local implementation when the binder exposes one in the same process. Otherwise it
 * wraps the binder in a proxy that marshals each call into Parcels under a fixed interface token.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface
{
	abstract class ReceiverServiceStub extends Binder implements ReceiverService
	{
		public static final int transactionCode = 0;
		
		public static ReceiverService asInterface(IBinder binder)
		{
			if (binder == null)
			{
				return null;
			}
			// If the binder has no local interface, or one of another type, a proxy is returned
			// instead.
			IInterface iInterface = (IInterface) binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
			if ((iInterface != null) && (iInterface instanceof ReceiverService))
			{
				return (ReceiverService) iInterface;
			}
			ReceiverServiceProxy proxy = new ReceiverServiceProxy();
			proxy.remote = binder;
			return proxy;
		}
		
		public static final class ReceiverServiceProxy implements ReceiverService
		{
			public IBinder remote;
			
			@Override
			public final IBinder asBinder()
			{
				return remote;
			}
			
			@Override
			public final int sendBundle(Bundle bundle) throws RemoteException
			{
				int status;
				Parcel params = Parcel.obtain();
				Parcel result = Parcel.obtain();
				try
				{
					params.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
					// The 1 before the bundle is the non-null marker the receiving side reads
					// first; a null bundle throws here.
					params.writeInt(1);
					bundle.writeToParcel(params, 0);
					boolean success = remote.transact(IBinder.FIRST_CALL_TRANSACTION, params, result, 0);
					if (!success)
					{
						int transaction = ReceiverServiceStub.transactionCode;
					}
					// readException rethrows a remote failure before the status is read, and the
					// finally block recycles both parcels even then.
					result.readException();
					status = result.readInt();
				}
				finally
				{
					result.recycle();
					params.recycle();
				}
				return status;
			}
		}
	}
	
	int sendBundle(Bundle param) throws RemoteException;
}
