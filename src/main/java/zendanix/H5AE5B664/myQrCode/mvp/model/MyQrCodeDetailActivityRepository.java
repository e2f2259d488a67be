/*
 * Model for the QR code detail screen that only keeps the repository manager and does nothing on
 * destroy.
 */
package zendanix.H5AE5B664.myQrCode.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyQrCodeDetailActivityRepository implements IModel {
    private IRepositoryManager mManager;

    public MyQrCodeDetailActivityRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }
}
