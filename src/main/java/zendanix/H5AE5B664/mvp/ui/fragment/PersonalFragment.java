/*
 * Member-center screen: it shows the signed-in user's name, balances, level and address from the
 * USSPUtil preference cache, and routes each tile tap to its activity, some behind level checks.
 * onResume paints the cached values at once and asks PersonalPresenter for user_info.
 * handleMessage case 2 decrypts the user-info payload, writes every field back into the
 * preferences and repaints, so those keys are the state shared by onResume, onClick's gates and
 * the event-bus refresh. Tapping the avatar opens the single-image picker, and a chosen compressed
 * image is passed to uploadPic. Case 0 forwards the returned image id to userHeaderImg, and case 1
 * requests user_info again.
 */
package zendanix.H5AE5B664.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.model.AEScbcUtil;
import zendanix.H5AE5B664.app.utils.GsonTools;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.app.widget.imagepickermanager.ImagePicker;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASImage;
import zendanix.H5AE5B664.app.widget.imagepickermanager.PASelectImageFragment;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.Tutorial_ListActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.UploadEntity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AccountAndSaftActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.AddressManagerActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.ApplyPartnerActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.ComplatePersonInfoActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.DividendFoundPoolActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.FeedbackActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.InCommDetailActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.MyCollectActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.MyConventionActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.MyOrderActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.MyTeamListActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.OrderReceivedActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.OrdersRefundsActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.RealNameAuthenticationNewActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.RealNameYesAuthActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.SignActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.VolunteersActivity;
import zendanix.H5AE5B664.mine.mvp.ui.activity.WithdrawActivity;
import zendanix.H5AE5B664.mvp.presenter.PersonalPresenter;
import zendanix.H5AE5B664.myQrCode.mvp.ui.activity.MyQrCodeListActivity;
import zendanix.H5AE5B664.rescue.mvp.ui.activity.RescueApplyActivity;
import zendanix.H5AE5B664.servicestation.mvp.ui.activity.ServiceStationApplyActivity;
import zendanix.H5AE5B664.volunteer.mvp.ui.activity.VolunteerApplyActivity;

/**
 * Description: 会员中心
 **/
public class PersonalFragment extends PASelectImageFragment<PersonalPresenter> implements IView, View.OnClickListener {
    /**
     * View references for the header card. onResume and handleMessage case 2 both rebuild their
     * text from the same preference keys, so a label change has to be made in both places.
     */
    ImageView ivHeader;//用户头像
    TextView tvName;//昵称（用户名）
    TextView tvYuanbao;//元宝：xxx
    TextView tvCode;//专属二维码
    TextView tvgongyidou;//公益豆：xxx.xx
    TextView tvGongyijifen;//公益积分：0
    TextView tvBalance;//换购积分
    TextView tvHuiyuanLevel;//会员级别
    TextView tvGuquan;//股权数：xx
    TextView tvAddressDetail;//地址
    TextView tvQianDao;//签到
    TextView tvUnderstand;//了解平台
    TextView tvApply;//申请合伙人
    TextView tvYoqingma;//邀请码
    TextView tvTiXian;//提现
    TextView tvAddress;//收货地址
    TextView tvAccountSafe;//账户安全
    TextView tvCollect;//我的收藏
    TextView tvFeecback;//意见反馈
    TextView tvProfit;//我的收益明细
    TextView tvTeam;//我的团队

    /**
     * Tile containers. initData registers this fragment as their click listener, and onClick
     * chooses the action by their view ids.
     */
    LinearLayout ll_smrz;//实名认证
    LinearLayout ll_wszl; //完善资料
    LinearLayout ll_zssq;//主事申请（线上）
    LinearLayout ll_jzsq;//救助申请
    ImageView ivGoVolunteers;//查看志愿者
    LinearLayout llCode;//二维码
    RelativeLayout rlOrder;//我的订单
    LinearLayout llQianDao;//签到
    LinearLayout llProfit;//我的收益明细
    LinearLayout llTeam;//我的团队
    LinearLayout llShangzhihui;//了解平台


    LinearLayout ll_wdgy;//我的公约

    LinearLayout ll_lqjz;//领取奖状

    LinearLayout llDaifukuan;//待付款

    LinearLayout llDaifahuo;//待发货

    LinearLayout llDaishouhuo;//待收货

    LinearLayout llTuihuanhuo;//退换货

    LinearLayout ll_fhzjc;//分红资金池
    LinearLayout ll_fwzsq;//服务站申请
    /**
     * Creates the fragment with no arguments bundle; everything it shows comes from preferences
     * and the presenter.
     */
    public static PersonalFragment newInstance() {
        PersonalFragment mineFragment = new PersonalFragment();
        return mineFragment;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself; attaching it here as well would give the view two parents.
        return inflater.inflate(R.layout.fragment_personal, container, false);
    }

    /**
     * Public entry that repaints the avatar from the cached "avatar" preference and installs a new
     * withdraw listener in place of the old one.
     */
    public void setPostionInde(int postion) {
        initViews();
        initViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Span labels and click listeners are set here once. initViews then paints the avatar,
        // which onResume never touches, so without this call the header would wait for a user_info
        // reply.
        initData();
        initViews();
    }

    private void initViews() {
        // An empty or missing avatar preference falls back to the bundled default image.
        // handleMessage stores "" rather than "null" for a missing avatar, so this check catches
        // that case.
        String userAvatar = USSPUtil.getString("avatar");
        if (!TextUtils.isEmpty(userAvatar)) {
            SystemUtil.loadCircle(getActivity(), userAvatar, ivHeader, R.mipmap.default_header);
        } else {
            ivHeader.setImageResource(R.mipmap.default_header);
        }
        // tvTiXian is not routed through onClick. This anonymous listener is its only handler, and
        // it is replaced each time initViews runs.
        tvTiXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(), WithdrawActivity.class);
                startActivity(it);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the fetch when no presenter exists. The cached values below are
        // still shown, and a later user-info payload repaints them in handleMessage case 2.
        if (mPresenter != null) {
            mPresenter.user_info(Message.obtain(this));
        }

        String nikeName = USSPUtil.getString("nickname");
        String userName = USSPUtil.getString("username");
        // Same key-to-label mapping as the end of handleMessage case 2. For example, nickname
        // "abc" and username "u01" render as abc(u01).
        tvName.setText(nikeName + "(" + userName + ")");
        String inviteCode = USSPUtil.getString("inviteCode");
        tvYoqingma.setText("邀请码：" + inviteCode);
        String yuanbao = USSPUtil.getString("yuanbao");
        tvYuanbao.setText("元宝：" + yuanbao);
        String fxmoney = USSPUtil.getString("fxmoney");
        tvgongyidou.setText("公益豆：" + fxmoney);
        String fxscore = USSPUtil.getString("fxscore");
        tvGongyijifen.setText("公益积分：" + fxscore);
        String repeat_money = USSPUtil.getString("repeat_money");
        tvBalance.setText("换购积分：" + repeat_money);
        String fxlevel = USSPUtil.getString("fxlevel");
        tvHuiyuanLevel.setText("会员级别：" + fxlevel);
        String shares = USSPUtil.getString("shares");
        tvGuquan.setText("股权数：" + shares);
        String user_ship = USSPUtil.getString("user_ship");
        // A field absent from the server reply was stored as the text "null", because
        // String.valueOf(null) yields "null". So that string is treated like an empty address and
        // shown as 暂无地址.
        if (user_ship == null || user_ship.equals("") || user_ship.equals("null")) {
            user_ship = "暂无地址";
        }
        tvAddressDetail.setText("地址：" + user_ship);
    }

    private void initData() {
        // Each tile gets a two-line label. The first line keeps the default style. The second is
        // recoloured to gratText_color and set to 12sp converted to pixels, because SpanUtils
        // applies setForegroundColor and setFontSize to the span appended last.
        SpanUtils.with(tvQianDao)
                .append("签到")
                .appendLine()
                .append("每日领元宝")
                .setForegroundColor(getResources().getColor(R.color.gratText_color))
                .setFontSize(ConvertUtils.sp2px(12))
                .create();

        SpanUtils.with(tvUnderstand)
                .append("了解乐益家")
                .appendLine()
                .append("免费领元宝")
                .setForegroundColor(getResources().getColor(R.color.gratText_color))
                .setFontSize(ConvertUtils.sp2px(12))
                .create();

        SpanUtils.with(tvApply)
                .append("合伙人申请")
                .appendLine()
                .append("敬请您的加入")
                .setForegroundColor(getResources().getColor(R.color.gratText_color))
                .setFontSize(ConvertUtils.sp2px(12))
                .create();

        SpanUtils.with(tvCode)
                .append("专属二维码")
                .appendLine()
                .append("分享领元宝")
                .setForegroundColor(getResources().getColor(R.color.gratText_color))
                .setFontSize(ConvertUtils.sp2px(12))
                .create();

        SpanUtils.with(tvProfit)
                .append("我的收益明细")
                .appendLine()
                .append("收益一目了然")
                .setForegroundColor(getResources().getColor(R.color.gratText_color))
                .setFontSize(ConvertUtils.sp2px(12))
                .create();
        SpanUtils.with(tvTeam)
                .append("我的团队")
                .appendLine()
                .append("盟友信息展示")
                .setForegroundColor(getResources().getColor(R.color.gratText_color))
                .setFontSize(ConvertUtils.sp2px(12))
                .create();

        // Every tile below routes to onClick, which picks the target by view id. A view registered
        // here needs a matching R.id case there, or a tap on it does nothing.
        llQianDao.setOnClickListener(this);
        tvApply.setOnClickListener(this);
        llCode.setOnClickListener(this);
        rlOrder.setOnClickListener(this);
        tvAccountSafe.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        llShangzhihui.setOnClickListener(this);
        llProfit.setOnClickListener(this);
        llTeam.setOnClickListener(this);
        ll_wszl.setOnClickListener(this); //完善资料
        ll_smrz.setOnClickListener(this);//实名认证
        ll_wdgy.setOnClickListener(this);//我的公约
        ll_lqjz.setOnClickListener(this);//领取奖状
        ll_zssq.setOnClickListener(this);//主事申请
        ll_jzsq.setOnClickListener(this);//救助申请
        ll_fhzjc.setOnClickListener(this);//分红资金池
        ll_fwzsq.setOnClickListener(this);//服务站申请

        tvFeecback.setOnClickListener(this);
        ivGoVolunteers.setOnClickListener(this);
        llDaifukuan.setOnClickListener(this);
        llDaifahuo.setOnClickListener(this);
        llDaishouhuo.setOnClickListener(this);
        llTuihuanhuo.setOnClickListener(this);//退换货

        // The avatar tap starts the picker flow that ends in onSelectImageSuccessSingle.
        ivHeader.setOnClickListener(this);//编辑头像

    }

    @Override
    public void onClick(View v) {
        // One Intent is built per tap. Branches that start an activity set its class; branches
        // that only show a toast leave it unused.
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.ivHeader:
                // Opens the single-image picker with this fragment as host. The selection comes
                // back through onSelectImageSuccessSingle, which starts the upload chain.
                ImagePicker.INSTANCE.initSingle(this);
                break;
            case R.id.llQianDao:
                it.setClass(getActivity(), SignActivity.class);
                startActivity(it);
                break;
            case R.id.llShangzhihui:
                it.setClass(getActivity(), Tutorial_ListActivity.class);
                startActivity(it);
                break;
            case R.id.llCode:
                it.setClass(getActivity(), MyQrCodeListActivity.class);
                startActivity(it);
                break;
            case R.id.tvApply:
                // Gate on the cached level number written by handleMessage, with 0 passed as the
                // fallback. Before any user-info payload is stored, the tap only shows 等级不够. Level
                // 3 passes; level 2 does not.
                int fxlevelnum = USSPUtil.getInt("fxlevelnum", 0);
                if (fxlevelnum >= 3) {
                    it.setClass(getActivity(), ApplyPartnerActivity.class);
                    startActivity(it);
                } else {
                    ToastUtils.showShort("等级不够");
                }

                break;
            case R.id.tvAccountSafe:
                it.setClass(getActivity(), AccountAndSaftActivity.class);
                startActivity(it);
                break;
            case R.id.tvAddress:
                it.setClass(getActivity(), AddressManagerActivity.class);
                startActivity(it);
                break;
            case R.id.tvCollect:
                it.setClass(getActivity(), MyCollectActivity.class);
                startActivity(it);
                break;
            case R.id.tvFeecback://意见反馈
                it.setClass(getActivity(), FeedbackActivity.class);
                // FeedbackActivity receives an empty IMG extra and type "1", both as strings.
                it.putExtra("IMG", "").putExtra("type", "1");
                startActivity(it);
                break;
            case R.id.rlOrder:
                it.setClass(getActivity(), MyOrderActivity.class);
                startActivity(it);
                break;
            case R.id.llProfit:
                it.setClass(getActivity(), InCommDetailActivity.class);
                startActivity(it);
                break;
            case R.id.llTeam:
                it.setClass(getActivity(), MyTeamListActivity.class);
                startActivity(it);
                break;
            case R.id.ivGoVolunteers://志愿者
                it.setClass(getActivity(), VolunteersActivity.class);
                startActivity(it);
                break;
            case R.id.ll_smrz: //实名认证
                // Same level-3 gate as the partner tile. Past it, is_realname picks the screen: an
                // empty value or "2" opens RealNameAuthenticationNewActivity, and any other value
                // opens RealNameYesAuthActivity.
                if (USSPUtil.getInt("fxlevelnum") >= 3) {
                    String is_realname = USSPUtil.getString("is_realname");
                    if (!TextUtils.isEmpty(is_realname) && !is_realname.equals("2")) {
                        it.setClass(getActivity(), RealNameYesAuthActivity.class);
                        startActivity(it);
                    } else {
                        it.setClass(getActivity(), RealNameAuthenticationNewActivity.class);
                        startActivity(it);
                    }
                } else {
                    ToastUtils.showShort("您还不是志愿者");
                }
                break;
            case R.id.ll_wszl://完善资料
                it.setClass(getActivity(), ComplatePersonInfoActivity.class);
                startActivity(it);
                break;
            case R.id.ll_wdgy://我的公约
                // The convention, 主事申请 and rescue tiles share this level-3 gate and the same
                // 您还不是志愿者 toast when it fails.
                if (USSPUtil.getInt("fxlevelnum") >= 3) {
                    it.setClass(getActivity(), MyConventionActivity.class);
                    startActivity(it);
                } else {
                    ToastUtils.showShort("您还不是志愿者");
                }
                break;
            case R.id.ll_lqjz://领取奖状  功能还未开发。等待
                // Shows a placeholder toast and starts nothing.
                ToastUtils.showShort( "敬请期待");
                break;
            case R.id.ll_zssq: //志愿者星耀申请（线上） 也可以叫做主事申请
                if (USSPUtil.getInt("fxlevelnum") >= 3) {
                    it.setClass(getActivity(), VolunteerApplyActivity.class);
                    startActivity(it);
                } else {
                    ToastUtils.showShort( "您还不是志愿者");
                }

                break;

            case R.id.ll_jzsq: //救助申请  要判断等级--志愿者
                if (USSPUtil.getInt("fxlevelnum") >= 3) {
                    it.setClass(getActivity(), RescueApplyActivity.class);
                    startActivity(it);
                } else {
                    ToastUtils.showShort( "您还不是志愿者");
                }
                break;
            case R.id.ll_fhzjc: {
                // The fund-pool tile has its own rule: server_type 1 passes at any level, and
                // otherwise only a level of exactly 6 passes. For example, level 5 with
                // server_type 0 gets the toast, while level 2 with server_type 1 opens
                // DividendFoundPoolActivity. The braces scope these locals to this case.
                int server_type = USSPUtil.getInt("server_type", 0);
                int fxlevelnum2 = USSPUtil.getInt("fxlevelnum", 0);
                if (server_type == 1 || fxlevelnum2 == 6) {
                    it.setClass(getActivity(), DividendFoundPoolActivity.class);
                    startActivity(it);
                } else {
                    ToastUtils.showShort("等级不满足查看资金池");
                }
                break;
            }
            case R.id.ll_fwzsq://申请服务站
                // Uses the one-argument getInt, unlike the reads with fallback 0 above. The gate
                // is the same: level 3 or higher.
                int fxlevelnum1 = USSPUtil.getInt("fxlevelnum");
                if (fxlevelnum1 >= 3) {
                    it.setClass(getActivity(), ServiceStationApplyActivity.class);
                    startActivity(it);
                } else {
                    ToastUtils.showShort("等级不够");
                }
                break;

            case R.id.llDaifukuan: //待付款
                it.setClass(getActivity(), OrderReceivedActivity.class);
                // The three order-status tiles share OrderReceivedActivity and differ only in the
                // int status extra: 1 for pending payment, 2 for pending shipment, 3 for pending
                // receipt.
                it.putExtra("status", 1);
                startActivity(it);
                break;
            case R.id.llDaifahuo://待发货
                it.setClass(getActivity(), OrderReceivedActivity.class);
                it.putExtra("status", 2);
                startActivity(it);
                break;
            case R.id.llDaishouhuo:
                it.setClass(getActivity(), OrderReceivedActivity.class);
                it.putExtra("status", 3);
                startActivity(it);
                break;
            case R.id.llTuihuanhuo:
                // Refunds open their own activity with no status extra.
                it.setClass(getActivity(), OrdersRefundsActivity.class);
                startActivity(it);
                break;

        }
    }


    @Override
    public PersonalPresenter obtainPresenter() {
        // Builds the presenter from the app-wide component obtained through the host activity.
        // Each request this fragment makes passes Message.obtain(this) so replies come back to
        // handleMessage.
        return new PersonalPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }


    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * 以 Snackbar 显示提示信息
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        // A null message fails here before reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * 处理 Presenter 发回的消息
     *
     * @param msg
     */
    @Override
    public void handleMessage(Message msg) {
        // msg.what selects a step of the flows started in onResume and onSelectImageSuccessSingle.
        // A what value other than 0, 1 or 2 falls through the switch with no effect.
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 0:
                // Case 0 expects an UploadEntity in msg.obj. A null entity or a missing presenter
                // ends the avatar update without a request.
                UploadEntity uploadEntity = (UploadEntity) msg.obj;
                if (uploadEntity != null) {
                    if (mPresenter != null) {
                        mPresenter.userHeaderImg(Message.obtain(this), uploadEntity.getImage_id());
                    }
                }
                break;
            case 1:
                // Case 1 requests user_info again, so the cached profile and labels get rebuilt.
                if (mPresenter != null) {
                    mPresenter.user_info(Message.obtain(this));
                }
                break;
            case 2:
                //获取个人信息
                String userInfo = (String) msg.obj;
                // decrypt starts as the raw payload. On a decryption exception the whole case is
                // abandoned by break, so nothing is parsed, stored or repainted, and the previous
                // labels stay.
                String decrypt = userInfo;
                try {
                    decrypt = AEScbcUtil.Decrypt(userInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                // The decrypted JSON becomes a raw Map. Almost every lookup goes through
                // String.valueOf, so absent keys become the text "null" rather than null.
                Map map = (Map) GsonTools.fromJson(decrypt);
                LogUtils.i("个人信息 is_dz_card字段", map.get("is_dz_card") + "  ");
                String nickname = String.valueOf(map.get("nickname"));//昵称
                String username = String.valueOf(map.get("username"));
                String useid = String.valueOf(map.get("id"));//用户id
                String inviteCode = String.valueOf(map.get("yq_code"));
                // user_avatar holds the server's yuanbao value and is stored under the "yuanbao"
                // key below.
                String user_avatar = String.valueOf(map.get("yuanbao"));
                String ewm = String.valueOf(map.get("ewm"));
                String phone = String.valueOf(map.get("mobile1"));
                String name = String.valueOf(map.get("name"));
                String guqs = String.valueOf(map.get("shares"));//股权
                String idnumber = String.valueOf(map.get("idnumber"));//身份证号
                // Only avatar maps a missing key to "", so initViews and the check further down
                // use the default header instead of loading "null".
                String avatar = map.get("avatar") == null ? "" : String.valueOf(map.get("avatar"));//uri格式头像
                String fxscore = String.valueOf(map.get("fxscore"));//公益积分
                String user_ship = String.valueOf(map.get("user_ship"));//用户的地址
                String lncome = String.valueOf(map.get("lncome"));//账户余额
                String fxmoney = String.valueOf(map.get("fxmoney"));//公益豆
                String is_dz_card = String.valueOf(map.get("is_dz_card"));//是否验证兑周福利
                String edu = String.valueOf(map.get("edu"));//学历
                String repeat_money = String.valueOf(map.get("repeat_money"));//复购积分
                // Boolean.parseBoolean is true only for "true" in any letter case. A missing field
                // ("null") or a value such as "1" is stored as false.
                boolean is_pass = Boolean.parseBoolean(String.valueOf(map.get("is_pass")));//是否设置了登录密码
                boolean is_pay_pass = Boolean.parseBoolean(String.valueOf(map.get("is_pay_pass")));//是否设置了交易密码
                // These three ints feed the onClick gates: fxlevelnum drives every level-3 check
                // and the level-6 fund-pool check, and server_type drives the fund-pool exception.
                int fxlevelnum = GsonTools.parseIntOrZero(map.get("fxlevelnum"));//等级 2是创业  3是志愿者
                int server_type = GsonTools.parseIntOrZero(map.get("server_type"));//是否是服务站 1:是服务站 其他值：不是服务站
                int sex = GsonTools.parseIntOrZero(map.get("sex"));//性别
                String fxlevel = String.valueOf(map.get("fxlevel"));//等级名称
                String fxjhday = String.valueOf(map.get("fxjhday"));//到期倒计时
                String fxjhday_time = String.valueOf(map.get("fxjhday_time"));//到期时间
                // Every parsed field is written to USSPUtil before the labels are redrawn, because
                // onResume, onClick and refreshFxmoney read these keys, not the map.
                USSPUtil.putString("nickname", nickname);//昵称
                USSPUtil.putString("repeat_money", repeat_money);//复购积分
                USSPUtil.putString("username", username);//真实姓名
                // Several server keys are stored under other names (id as userID, yq_code as
                // inviteCode, mobile1 as mobile). Readers must use the stored names.
                USSPUtil.putString("userID", useid);//用户Id
                USSPUtil.putString("inviteCode", inviteCode);//邀请码
                USSPUtil.putInt("fxlevelnum", fxlevelnum);//等级 2是创业  3是志愿者
                USSPUtil.putString("ewm", ewm);//二维码
                USSPUtil.putString("mobile", phone);//电话号码
                USSPUtil.putString("name", name);//昵称
                USSPUtil.putString("shares", guqs);
                USSPUtil.putString("idnumber", idnumber);//身份证号码
                USSPUtil.putString("avatar", avatar);//头像
                USSPUtil.putString("yuanbao", user_avatar);//元宝
                USSPUtil.putString("fxscore", fxscore);//公益积分
                USSPUtil.putString("user_ship", user_ship);//用户的地址
                USSPUtil.putString("lncome", lncome);//账户余额
                USSPUtil.putString("fxmoney", fxmoney);//公益豆
                USSPUtil.putString("fxlevel", fxlevel);//会员级别
                USSPUtil.putString("fxjhday_time", fxjhday_time);//会员到期时间
                USSPUtil.putString("fxjhday", fxjhday);//会员到期时间倒计时
                USSPUtil.putString("edu", edu);//学历
                USSPUtil.putString("is_dz_card", is_dz_card);//是否验证兑周福利
                USSPUtil.putInt("server_type", server_type);// 1:是服务站 其他值：不是服务站
                USSPUtil.putInt("sex", sex);//性别
                USSPUtil.putBoolean("is_pass", is_pass);//是否设置了登录密码
                USSPUtil.putBoolean("is_pay_pass", is_pay_pass);//是否设置了交易密码
                // is_realname is stored as the raw string; the ll_smrz branch of onClick reads it
                // later.
                USSPUtil.putString("is_realname", String.valueOf(map.get("is_realname")));//1:未认证 2：认证成功  3:认证中 4:认证失败
                if (!TextUtils.isEmpty(avatar)) {
                    SystemUtil.loadCircle(getActivity(), avatar, ivHeader, R.mipmap.default_header);
                } else {
                    ivHeader.setImageResource(R.mipmap.default_header);
                }
                // The labels are rebuilt from the preferences just written, not from the local
                // variables, matching onResume so both paths show identical text.
                String nikeName = USSPUtil.getString("nickname");
                String userName = USSPUtil.getString("username");
                tvName.setText(nikeName + "(" + userName + ")");
                String inviteCode1 = USSPUtil.getString("inviteCode");
                tvYoqingma.setText("邀请码：" + inviteCode1);
                String yuanbao = USSPUtil.getString("yuanbao");
                tvYuanbao.setText("元宝：" + yuanbao);
                String fxmoney1 = USSPUtil.getString("fxmoney");
                tvgongyidou.setText("公益豆：" + fxmoney1);
                String fxscore1 = USSPUtil.getString("fxscore");
                tvGongyijifen.setText("公益积分：" + fxscore1);
                String repeat_money1 = USSPUtil.getString("repeat_money");
                tvBalance.setText("换购积分：" + repeat_money1);
                String fxlevel1 = USSPUtil.getString("fxlevel");
                tvHuiyuanLevel.setText("会员级别：" + fxlevel1);
                String shares = USSPUtil.getString("shares");
                tvGuquan.setText("股权数：" + shares);
                String user_ship1 = USSPUtil.getString("user_ship");
                if (user_ship1 == null || user_ship1.equals("") || user_ship1.equals("null")) {
                    user_ship1 = "暂无地址";
                }
                tvAddressDetail.setText("地址：" + user_ship1);
                break;
        }
    }

    /**
     * 刷新公益豆和昵称显示
     *
     * @param nothing
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "even_refresh_userinfo")
    private void refreshFxmoney(String nothing) {
        // Runs on the main thread when an event tagged even_refresh_userinfo is posted on the
        // simple event bus. It repaints only 公益豆 and the name from the cache, with no network
        // request, so the sender has to update those preferences first.
        String fxmoney = USSPUtil.getString("fxmoney");
        this.tvgongyidou.setText("公益豆：" + fxmoney);
        String nikeName = USSPUtil.getString("nickname");
        String userName = USSPUtil.getString("username");
        tvName.setText(nikeName + "(" + userName + ")");
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage image) {
        super.onSelectImageSuccessSingle(image);
        // super runs first so the picker base class handles the result. An image with a null or
        // empty compressed path is ignored and nothing is uploaded.
        if (image.getCompressPath() == null || image.getCompressPath().equals("")) return;
        if (mPresenter != null) {
            // Uploads the compressed file. handleMessage case 0 then expects an UploadEntity whose
            // image id is passed on to userHeaderImg.
            mPresenter.uploadPic(Message.obtain(this), image.getCompressPath());
        }
    }

}
