/*
 * Drives a sign-in screen that shows a seven-slot streak of consecutive sign-in days, the user's
 * avatar, member number and coin balance, and four task rows that each open another activity.
 * Every onResume asks the presenter for the current status. The presenter answers through
 * handleMessage: what 1 carries a SignStatusEntity that updates the shared signstatus flag, the
 * streak slots and each task row's label and style. A tap on the sign button sends a sign request
 * only while signstatus is false, and a what 0 reply triggers a fresh status query, so the screen
 * redraws after signing.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.SystemUtil;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.Tutorial_ListActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.SignStatusEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.SignPresenter;
import zendanix.H5AE5B664.myQrCode.mvp.ui.activity.MyQrCodeListActivity;

public class SignActivity extends USBaseActivity<SignPresenter> implements IView {
    @BindView(R.id.tvCodeContent)
    TextView tvCodeContent;
    @BindView(R.id.tvCheckContent)
    TextView tvCheckContent;
    @BindView(R.id.tvInfoContent)
    TextView tvInfoContent;
    @BindView(R.id.tvFriendContent)
    TextView tvFriendContent;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvComplateInfo)
    TextView tvComplateInfo;
    @BindView(R.id.tvMemberNumber)
    TextView tvMemberNumber;
    @BindView(R.id.tvYuanbao)
    TextView tvYuanbao;
    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.ivGo)
    ImageView ivGo;
    @BindView(R.id.tvfljcComplete)
    TextView tvfljcComplete;
    @BindView(R.id.tvShareComplete)
    TextView tvShareComplete;
    @BindView(R.id.tvAddFriends)
    TextView tvAddFriends;
    @BindView(R.id.sign_1_coin)
    TextView signCoin1;
    @BindView(R.id.sign_1_day)
    TextView signDay1;
    @BindView(R.id.sign_2_coin)
    TextView signCoin2;
    @BindView(R.id.sign_2_day)
    TextView signDay2;
    @BindView(R.id.sign_3_coin)
    TextView signCoin3;
    @BindView(R.id.sign_3_day)
    TextView signDay3;
    @BindView(R.id.sign_4_coin)
    TextView signCoin4;
    @BindView(R.id.sign_4_day)
    TextView signDay4;
    @BindView(R.id.sign_5_coin)
    TextView signCoin5;
    @BindView(R.id.sign_5_day)
    TextView signDay5;
    @BindView(R.id.sign_6_coin)
    TextView signCoin6;
    @BindView(R.id.sign_6_day)
    TextView signDay6;
    @BindView(R.id.sign_7_coin)
    TextView signCoin7;
    @BindView(R.id.sign_7_day)
    TextView signDay7;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    @BindView(R.id.tvybfxzs)
    TextView tvybfxzs;
    @BindView(R.id.tvsjfxs)
    TextView tvsjfxs;
    /**
     * Starts as true, so the sign button does nothing until the first status reply sets it to
     * false.
     */
    private boolean signstatus=true;

    /**
     * Builds a new list on each call with seven maps, where index 0 is day 1 and so on. Each map
     * holds that slot's views under the keys "coin" and "day", and signUtils reads only "coin".
     */
    public List<Map<String,TextView>> initSign(){
        List<Map<String,TextView>> list=new ArrayList<>();
        Map<String,TextView> signMap1=new HashMap<>();
        signMap1.put("coin",signCoin1);
        signMap1.put("day",signDay1);
        list.add(signMap1);

        Map<String,TextView> signMap2=new HashMap<>();
        signMap2.put("coin",signCoin2);
        signMap2.put("day",signDay2);
        list.add(signMap2);

        Map<String,TextView> signMap3=new HashMap<>();
        signMap3.put("coin",signCoin3);
        signMap3.put("day",signDay3);
        list.add(signMap3);

        Map<String,TextView> signMap4=new HashMap<>();
        signMap4.put("coin",signCoin4);
        signMap4.put("day",signDay4);
        list.add(signMap4);

        Map<String,TextView> signMap5=new HashMap<>();
        signMap5.put("coin",signCoin5);
        signMap5.put("day",signDay5);
        list.add(signMap5);

        Map<String,TextView> signMap6=new HashMap<>();
        signMap6.put("coin",signCoin6);
        signMap6.put("day",signDay6);
        list.add(signMap6);

        Map<String,TextView> signMap7=new HashMap<>();
        signMap7.put("coin",signCoin7);
        signMap7.put("day",signDay7);
        list.add(signMap7);

        return list;
    }
    /**
     * Paints every slot from the 1-based streak count. Only one of the three ifs matches a given
     * slot. For example, with sign=3 and signstatus=false, slots 1 and 2 get violet "+1" on a
     * white circle, and slots 3 to 7 get white "+1" on a gray circle. With signstatus=true, slot 3
     * instead shows a violet check mark. A count of 0 or less leaves all seven gray, and a count
     * above 7 paints all seven violet with no check mark.
     */
    public void showSign(int sign,Boolean signstatus){
        List<Map<String,TextView>> signList=initSign();
        for (int i=1;i<=signList.size();i++){
            if (i<sign){
                signUtils(signList.get(i-1),"+1",getResources().getColor(R.color.violet),getResources().getDrawable(R.drawable.circle_white));
            }
            if (i==sign){
                Map<String,TextView> singMap=signList.get(i-1);
               if (signstatus){
                   signUtils(singMap,"√",getResources().getColor(R.color.violet),getResources().getDrawable(R.drawable.circle_white));
               }else {
                   signUtils(singMap,"+1",getResources().getColor(R.color.white),getResources().getDrawable(R.drawable.circle_gray));
               }

            }
            if (i>sign){
                signUtils(signList.get(i-1),"+1",getResources().getColor(R.color.white),getResources().getDrawable(R.drawable.circle_gray));
            }

        }
    }

    /**
     * Applies the text, color and background to the map's "coin" view only. A map without that key
     * is skipped rather than throwing.
     */
    public void signUtils(Map<String,TextView>signMap,String textviewtxt,int color,Drawable drawable){
        TextView tvCoin=signMap.get("coin");
        if (tvCoin!=null){
            tvCoin.setText(textviewtxt);
            tvCoin.setTextColor(color);
            tvCoin.setBackground(drawable);
        }
    }
    /**
     * Sets up the static parts of the screen once: title, back button, avatar, reward captions and
     * the click targets of the sign button and four task rows. The dynamic state is filled in
     * later by handleMessage.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("签到");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The avatar URL comes from the local USSPUtil store. A null or empty value shows the
        // bundled default image instead of attempting a load.
        String headerurl=USSPUtil.getString("avatar");
        if(!TextUtils.isEmpty(headerurl)){
            SystemUtil.loadCircle(SignActivity.this, headerurl, ivHeader, R.mipmap.default_header);
        }else {
            ivHeader.setImageResource(R.mipmap.default_header);
        }
        // Each SpanUtils chain joins three segments with only the middle "1" colored red. create()
        // writes the styled text into the given TextView.
        SpanUtils.with(tvCodeContent)
                .append("每天奖励元宝").append("1").setForegroundColor(getResources().getColor(R.color.red))
                .append("个").create();
        SpanUtils.with(tvCheckContent )
                .append("每天奖励元宝").append("1").setForegroundColor(getResources().getColor(R.color.red))
                .append("个").create();
        SpanUtils.with(tvInfoContent)
                .append("奖励元宝").append("1").setForegroundColor(getResources().getColor(R.color.red))
                .append("个").create();
        SpanUtils.with(tvFriendContent)
                .append("奖励元宝").append("1").setForegroundColor(getResources().getColor(R.color.red))
                .append("个").create();
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks must pass: the day must not be signed yet and a presenter must
                // exist. The reply comes back as what 0 in handleMessage.
                if (!signstatus&&mPresenter!=null){
                    mPresenter.getSign(Message.obtain(SignActivity.this));
                }
            }
        });
        ivGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SignActivity.this,VolunteersActivity.class);
                startActivity(intent);
            }
        });
        tvfljcComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SignActivity.this, Tutorial_ListActivity.class);
                startActivity(intent);
            }
        });
        tvComplateInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SignActivity.this,ComplatePersonInfoActivity.class);
                // Passes a boolean extra "sign" set to true to the profile screen.
                intent.putExtra("sign",true);
                startActivity(intent);
            }
        });
        tvShareComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SignActivity.this,MyQrCodeListActivity.class);
                startActivity(intent);
            }
        });
        tvAddFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SignActivity.this,AddCustomerServiceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Re-queries the status every time the screen returns to the foreground. Tasks completed in
     * the screens launched from here therefore show up once the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.signStatus(Message.obtain(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_sign;
    }

    /**
     * Builds the presenter from the application component obtained through this activity's
     * context.
     */
    @Override
    public SignPresenter obtainPresenter() {
        return new SignPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before anything is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Dispatches presenter replies by what: 0 re-queries the status, 1 renders a status entity,
     * and any other value is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
               mPresenter.signStatus(Message.obtain(this));
                break;
            case 1:
                // A null obj skips every update, leaving the previous state on screen.
                SignStatusEntity entity= (SignStatusEntity) message.obj;
                if (entity!=null){
                    // Stored in the field so the sign button's click handler sees the latest
                    // server value.
                    signstatus=entity.isSignstatus();
                    if (signstatus){
                        tvSign.setText("今日已签");
                        tvSign.setTextColor(getResources().getColor(R.color.text_gray));
                    }else {
                        tvSign.setText("签到");
                    }
                    // The streak count and the signed flag together decide which slot gets the
                    // check mark.
                    showSign(entity.getEvendays(),signstatus);
                    tvMemberNumber.setText("您的会员号："+entity.getUsername());
                    tvYuanbao.setText("您的可用元宝："+entity.getYuanbao());
                    // Caches the balance as a string under "yuanbao" so other code reading
                    // USSPUtil sees the same value.
                    USSPUtil.putString("yuanbao",entity.getYuanbao()+"");
                    // Each of the four task flags toggles its row between a gray bordered "view"
                    // style and a blue "complete now" style. fillstatus drives tvComplateInfo,
                    // fx_status drives tvShareComplete, look_status drives tvfljcComplete and
                    // adduserstatus drives tvAddFriends.
                    if (entity.isFillstatus()){
                        tvComplateInfo.setText("查 看");
                        tvComplateInfo.setTextColor(getResources().getColor(R.color.text_color));
                        tvComplateInfo.setBackgroundResource(R.drawable.border_30_grayebedf0);
                    }else {
                        tvComplateInfo.setText("立即完成");
                        tvComplateInfo.setTextColor(getResources().getColor(R.color.white));
                        tvComplateInfo.setBackgroundResource(R.drawable.border_30_order_blue_color);
                    }
                    if (entity.isFx_status()){
                        tvShareComplete.setText("查 看");
                        tvShareComplete.setTextColor(getResources().getColor(R.color.text_color));
                        tvShareComplete.setBackgroundResource(R.drawable.border_30_grayebedf0);
                    }else {
                        tvShareComplete.setText("立即完成");
                        tvShareComplete.setTextColor(getResources().getColor(R.color.white));
                        tvShareComplete.setBackgroundResource(R.drawable.border_30_order_blue_color);
                    }
                    if (entity.isLook_status()){
                        tvfljcComplete.setText("查 看");
                        tvfljcComplete.setTextColor(getResources().getColor(R.color.text_color));
                        tvfljcComplete.setBackgroundResource(R.drawable.border_30_grayebedf0);
                    }else {
                        tvfljcComplete.setText("立即完成");
                        tvfljcComplete.setTextColor(getResources().getColor(R.color.white));
                        tvfljcComplete.setBackgroundResource(R.drawable.border_30_order_blue_color);
                    }
                    if (entity.isAdduserstatus()){
                        tvAddFriends.setText("查 看");
                        tvAddFriends.setTextColor(getResources().getColor(R.color.text_color));
                        tvAddFriends.setBackgroundResource(R.drawable.border_30_grayebedf0);
                    }else {
                        tvAddFriends.setText("立即完成");
                        tvAddFriends.setTextColor(getResources().getColor(R.color.white));
                        tvAddFriends.setBackgroundResource(R.drawable.border_30_order_blue_color);
                    }
                    entity.isGuanzhu_status();
                }

                break;
        }
    }
}
