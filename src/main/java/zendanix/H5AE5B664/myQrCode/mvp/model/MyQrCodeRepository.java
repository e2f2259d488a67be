/*
 * Model for the QR code screen that holds the repository manager and releases nothing on destroy.
 */
package zendanix.H5AE5B664.myQrCode.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyQrCodeRepository implements IModel {
    private IRepositoryManager mManager;

    public MyQrCodeRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    @Override
    public void onDestroy() {

    }
}
