package zendanix.H5AE5B664.mine.mvp.model;

import io.reactivex.Observable;

import java.util.HashMap;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import zendanix.H5AE5B664.app.base.BaseResponse;
import zendanix.H5AE5B664.app.utils.HttpBodyUtils;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mine.mvp.model.api.MineService;

/**
 * Model for recharging the balance: it creates a recharge order (order_type "2"), which is then
 * paid on the order pay screen.
 */
public class RechargeRepository implements IModel {

    private IRepositoryManager mManager;

    public RechargeRepository(IRepositoryManager mManager) {
        this.mManager = mManager;
    }

    /**
     * 创建充值订单. The reply's data carries order_id, order_type and order_amount, as
     * order.create's does.
     */
    public Observable<BaseResponse> recharge(String money) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", USSPUtil.getString("token"));
        map.put("money", money);
        map.put("method", "user.recharge");
        return mManager.createRetrofitService(MineService.class).createOrder(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {

    }
}
