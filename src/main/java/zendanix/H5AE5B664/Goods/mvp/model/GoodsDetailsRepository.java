/*
 * Holds only the repository manager. It builds no requests, and onDestroy releases nothing.
 */
package zendanix.H5AE5B664.Goods.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class GoodsDetailsRepository implements IModel {
    private IRepositoryManager mManager;
    public GoodsDetailsRepository(IRepositoryManager mManager){
        this.mManager=mManager;
    }


    @Override
    public void onDestroy() {
    }
}
