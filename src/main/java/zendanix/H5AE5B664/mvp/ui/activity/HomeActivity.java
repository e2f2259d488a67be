/*
 * Hosts the app's four-tab bottom navigation and relays results from a HomePresenter into local
 * storage and update prompts. initData asks the presenter for user info once, while onResume asks
 * for update info on every resume; answers come back through handleMessage and are chosen by
 * message.what. Case 0 decrypts a JSON string and saves each field through USSPUtil. Case 10 reads
 * version, URL, content and force flag into fields that showDialogForce or showDialog then
 * display, with isAlertShow keeping repeated resumes from stacking dialogs. It also needs a double
 * back press to exit and hides the keyboard on touches outside a focused EditText.
 */
package zendanix.H5AE5B664.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.ToastUtils;
import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.Regist.mvp.model.AEScbcUtil;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.APKVersionCodeUtils;
import zendanix.H5AE5B664.app.utils.GsonTools;
import zendanix.H5AE5B664.app.utils.USSPUtil;
import zendanix.H5AE5B664.mvp.presenter.HomePresenter;
import zendanix.H5AE5B664.mvp.ui.fragment.CartFragment;
import zendanix.H5AE5B664.mvp.ui.fragment.Home_MallFragment;
import zendanix.H5AE5B664.mvp.ui.fragment.PersonalFragment;
import zendanix.H5AE5B664.mvp.ui.fragment.Product_ClassifyFragment;

public class HomeActivity extends USBaseActivity<HomePresenter> implements IView {

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast, since now minus 0 exceeds 2000.
     */
    private long exitTime = 0;
    /**
     * Tab position to open at start, read in onCreate from the "index" extra with a default of 0.
     */
    private int index=0;
    /**
     * Set in onCreate and used to inflate and build the update dialogs, so those dialogs can't be
     * built before onCreate runs.
     */
    private Context context = null;//HomeActivity
    /**
     * Filled by case 10 of handleMessage and shown by both dialogs; a message without a version
     * keeps the previous value.
     */
    private String versonStr = "";
    private String contentStr = "";
    private String urlStr = "";
    /**
     * True from the moment a dialog is shown until its dismiss listener runs; it stops the next
     * onResume update check from opening a second dialog.
     */
    private Boolean isAlertShow = false ;

    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mPresenter != null) {
            // Message.obtain(this) makes this activity the target, so the presenter's reply
            // reaches handleMessage.
            mPresenter.user_info(Message.obtain(HomeActivity.this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null){
            // Runs on every resume, including a return from the browser opened by a dialog, so an
            // update still needed is offered again.
            mPresenter.app_update(Message.obtain(HomeActivity.this));
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public HomePresenter obtainPresenter() {
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled here and super is skipped, so the default finish never happens; exit()
        // decides instead.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            exit();
            return false;
        }
        return super.onKeyDown(keyCode,event);
    }

    public void exit(){
        // Example: a press at t shows the toast and sets exitTime to t; a press at t+1500 gives
        // 1500, not above 2000, and exits, while one at t+2500 shows the toast again and restarts
        // the window.
        if ((System.currentTimeMillis()-exitTime) > 2000){
            ToastUtils.show("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        }else {
            // finishAffinity closes this task's activities first, then System.exit ends the
            // process.
            finishAffinity();
            System.exit(0);
        }

    }
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                String str = (String) message.obj;
                try {
                    // On a decrypt failure the case stops here, so no fields are written and
                    // earlier stored values stay.
                    str = AEScbcUtil.Decrypt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                Map<String,Object> map =(Map<String, Object>) GsonTools.fromJson(str);
                LogUtils.i("个人信息", map.get("fxlevel") + "------"+"\n"+map.get("lncome"));
                LogUtils.i("个人信息",map.get("lncome") + "----------");
                // String.valueOf turns a missing or null field into the text "null", and that text
                // is what gets stored; avatar is the only string field mapped to "" instead.
                String nickname = String.valueOf(map.get("nickname"));
                String username = String.valueOf(map.get("username"));
                String userId = String.valueOf(map.get("id"));
                String inviteCode = String.valueOf(map.get("yq_code"));
                String yuanbao = String.valueOf(map.get("yuanbao"));
                String ewm = String.valueOf(map.get("ewm"));
                String mobile = String.valueOf(map.get("mobile1"));
                String name = String.valueOf(map.get("name"));
                String shares= String.valueOf(map.get("shares"));
                String idnumber= String.valueOf(map.get("idnumber"));
                String avatar = map.get("avatar") == null ? "" : String.valueOf(map.get("avatar"));
                String fxscore = String.valueOf(map.get("fxscore"));
                String user_ship = String.valueOf(map.get("user_ship"));
                String lncome = String.valueOf(map.get("lncome"));
                String fxmoney = String.valueOf(map.get("fxmoney"));
                String is_dz_card = String.valueOf(map.get("is_dz_card"));
                String edu = String.valueOf(map.get("edu"));
                String repeat_money = String.valueOf(map.get("repeat_money"));
                String is_realname = String.valueOf(map.get("is_realname"));
                // parseBoolean is true only for "true" in any case, so a missing field ("null") or
                // any other value stores false.
                boolean is_pass = Boolean.parseBoolean(String.valueOf(map.get("is_pass")));
                boolean is_pay_pass = Boolean.parseBoolean(String.valueOf(map.get("is_pay_pass")));
                int fxlevelnum = GsonTools.parseIntOrZero(map.get("fxlevelnum"));
                int server_type = GsonTools.parseIntOrZero(map.get("server_type"));
                int sex = GsonTools.parseIntOrZero(map.get("sex"));
                String fxlevel = String.valueOf(map.get("fxlevel"));
                String fxjhday = String.valueOf(map.get("fxjhday"));
                String fxjhday_time = String.valueOf(map.get("fxjhday_time"));

                // Some stored keys differ from the JSON keys: "id" is saved as "userID" and
                // "mobile1" as "mobile"; readers must use the stored names.
                USSPUtil.putString("nickname", nickname);
                USSPUtil.putString("repeat_money", repeat_money);
                USSPUtil.putString("username", username);
                USSPUtil.putString("userID", userId);
                USSPUtil.putString("inviteCode", inviteCode);
                USSPUtil.putInt("fxlevelnum",fxlevelnum);
                USSPUtil.putString("ewm",ewm);
                USSPUtil.putString("mobile",mobile);
                USSPUtil.putString("name",name);
                USSPUtil.putString("shares",shares);
                USSPUtil.putString("idnumber",idnumber);
                USSPUtil.putString("avatar",avatar);
                USSPUtil.putString("yuanbao",yuanbao);
                USSPUtil.putString("fxscore",fxscore);
                USSPUtil.putString("user_ship",user_ship);
                USSPUtil.putString("lncome",lncome);
                USSPUtil.putString("fxmoney",fxmoney);
                USSPUtil.putString("fxlevel",fxlevel);
                USSPUtil.putString("fxjhday_time",fxjhday_time);
                USSPUtil.putString("fxjhday",fxjhday);
                USSPUtil.putString("edu",edu);
                USSPUtil.putString("is_dz_card",is_dz_card);
                USSPUtil.putString("is_realname",is_realname);
                USSPUtil.putInt("server_type",server_type);
                USSPUtil.putInt("sex",sex);

                USSPUtil.putBoolean("is_pass",is_pass);
                USSPUtil.putBoolean("is_pay_pass",is_pay_pass);



                break;
            // Case 1 is accepted and does nothing.
            case 1:

                break;

                case 10:
                    Map<String,Object> mapV =(Map<String,Object>)message.obj;
                    // String.valueOf never returns null here, so the real test is the "null" text;
                    // a missing version leaves versonStr at its earlier value, "" at first.
                    String version = String.valueOf(mapV.get("version"));
                    if (version != null && !version.equals("null")){
                        versonStr = version;
                    }

                    // A missing URL becomes "", which later stops the dialog buttons from starting
                    // a browser.
                    String url = String.valueOf(mapV.get("urlStr"));
                    if (url == null || url.equals("null")){
                        urlStr = "";
                    }else{
                        urlStr = String.valueOf(mapV.get("urlStr"));
                    }

                    // A missing content field is kept here as "null"; each dialog replaces that
                    // text with "" before showing it.
                    String content = String.valueOf(mapV.get("content"));
                    if (content == null){
                        contentStr = "";
                    }else{
                        contentStr = String.valueOf(mapV.get("content"));
                    }

                    // Force "1" or "1.0" picks the forced dialog, "2" or "2.0" the optional one,
                    // anything else shows nothing; both forms match whether the value came as text
                    // or as a number printed with a decimal.
                    String force = "";
                    if (String.valueOf(mapV.get("force")) !=null ){
                        force = String.valueOf(mapV.get("force"));
                    }


                    // A dialog is considered only when compareVersion, given the installed version
                    // name and versonStr, returns -1; any other result shows nothing.
                    if (APKVersionCodeUtils.compareVersion(APKVersionCodeUtils.getVerName(HomeActivity.this), versonStr) == -1){
                        //弹窗升级
                        if (force.equals("1") || force.equals("1.0")){
                            //必须升级
                            if (!isAlertShow){
                                showDialogForce();
                            }

                        }else if(force.equals("2") || force.equals("2.0")){
                            //非必须升级
                            if (!isAlertShow){
                                showDialog();
                            }

                        }
                    }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before settingBotomNav, which dereferences navigationBar.
        ButterKnife.bind(this);
        context = HomeActivity.this;
        // Read before settingBotomNav, which uses it to pick the first tab.
        index = getIntent().getIntExtra("index", 0);
        settingBotomNav();
    }

    private void settingBotomNav(){

        // The three arrays and the fragments list are parallel: entry i of each describes tab
        // position i, so their order must match.
        String[] tabText = { "商城首页", "产品分类", "购物车", "个人中心"};
        int[] normalIcon = { R.mipmap.home, R.mipmap.classification, R.mipmap.cart,R.mipmap.personal};
        int[] selectIcon = { R.mipmap.home_select, R.mipmap.classification_select, R.mipmap.cart_select,R.mipmap.personal_select};

        // List order sets tab positions 0 to 3, and the click handler and start-up switch cast by
        // position on that order.
        final List fragments=new ArrayList<>();
        Home_MallFragment homeFragment = new Home_MallFragment();
        fragments.add(homeFragment);
        Product_ClassifyFragment classifyFragment = new Product_ClassifyFragment();
        fragments.add(classifyFragment);
        CartFragment shopCart = new CartFragment();
        fragments.add(shopCart);
        PersonalFragment personalFragment = new PersonalFragment();
        fragments.add(personalFragment);

       navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .normalTextColor(Color.parseColor("#333333"))
                .selectTextColor(Color.parseColor("#5739ca"))
                .navigationBackground(Color.parseColor("#ffffff"))
                .navigationHeight(44)
                .anim(Anim.ZoomIn)
                .iconSize(20)
                .tabTextSize(10)
                .lineColor(Color.parseColor("#80000000"))
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {

                        // Each click tells the chosen fragment its position through
                        // setPostionInde; position 0 only casts and sets nothing.
                        switch (position){
                            case 0:
                                Home_MallFragment fragment = (Home_MallFragment)fragments.get(position);
                                break;
                            case 1:
                                Product_ClassifyFragment classify=(Product_ClassifyFragment)fragments.get(position);
                                classify.setPostionInde(position);
                                break;
                            case 2:
                                CartFragment  shopCart = (CartFragment)fragments.get(position);
                                shopCart.setPostionInde(position);
                                break;
                            case 3:
                                PersonalFragment  personal = (PersonalFragment) fragments.get(position);
                                personal.setPostionInde(position);
                                break;
                        }
                        return false;
                    }
                })
                .build();

        // Selected after build(), since the tabs exist only once the bar is built.
        navigationBar.selectTab(index);

        // Gives the starting fragment its position as a click would, except that position 0 is set
        // here; an index outside 0 to 3 falls to default and no fragment is told.
        switch (index){
            case 0:
                Home_MallFragment fragment = (Home_MallFragment)fragments.get(index);
                fragment.setPostionInde(index);
                break;
            case 1:
                Product_ClassifyFragment classify=(Product_ClassifyFragment)fragments.get(index);
                classify.setPostionInde(index);
                break;
            case 2:
                CartFragment  cart = (CartFragment)fragments.get(index);
                cart.setPostionInde(index);
                break;
            case 3:
                PersonalFragment  personal = (PersonalFragment) fragments.get(index);
                personal.setPostionInde(index);
                break;
            default:
                break;
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so a gesture is judged once when the finger first touches.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View view = getCurrentFocus();
            //根据坐标，判断是否想要隐藏键盘
            if (isShouldHideKeyboard(view, ev)) {
                //隐藏键盘
                hideKeyboard(view.getWindowToken());
            }
        }
        // Always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when an EditText has focus and the touch is outside its box in window
     * coordinates. Example: an EditText at left 100, top 200, 300 wide and 80 high gives 100<x<400
     * and 200<y<280; a touch at (50, 250) is outside, so the keyboard hides. Strict comparisons
     * count a touch right on the edge as outside.
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent event) {
        if ((view != null) && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !isInEt;
        }
        // Focus on anything other than an EditText, or no focus, leaves the keyboard alone.
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Forced-update prompt: it can't be cancelled and has only the OK button, so OK is the only
     * way out, and it comes back on the next resume while the version is still older.
     */
    public void showDialogForce(){
        View outerView = LayoutInflater.from(context).inflate(R.layout.updatea_force_layout, null ,false);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(outerView).create(); //初始化AlertDialog
        // Back and outside touches can't close it.
        dialog.setCancelable(false);
        // Transparent window background so only the inflated layout's own look shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView titleTV = outerView.findViewById(R.id.titleTV);
        TextView contentTV = outerView.findViewById(R.id.contentTV);

        TextView okTV = outerView.findViewById(R.id.okTV);
        TextView versonTV = outerView.findViewById(R.id.versonTV);
        versonTV.setText("版本号："+versonStr);
        // Turns the "null" text left by case 10 into an empty display.
        if (contentStr == null  || contentStr.equals("null")){
            contentStr = "";
        }
        contentTV.setText(contentStr);

        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first clears isAlertShow through the listener; the browser opens only
                // for a non-empty URL, otherwise OK just closes the dialog.
                dialog.dismiss();
                Uri uri = Uri.parse(urlStr);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                if (!urlStr.isEmpty()) startActivity(it);
            }
        });


        dialog.show();

        // Width is set after show() to five sixths of screen width with integer division, for
        // example 1080 / 6 * 5 = 900 pixels.
        Window window = dialog.getWindow();
        window.setLayout(ScreenUtils.getScreenWidth() / 6 * 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set only after the dialog is shown; the dismiss listener below resets it.
        this.isAlertShow = true;

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isAlertShow = false;
            }
        });

    }

    /**
     * Optional-update prompt built the same way as showDialogForce but with a cancel button that
     * only closes it, so the user can skip until the next resume.
     */
    public void showDialog(){
        View outerView = LayoutInflater.from(context).inflate(R.layout.updatea_nforce_layout, null ,false);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(outerView).create(); //初始化AlertDialog
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        TextView titleTV = outerView.findViewById(R.id.titleTV);
        TextView contentTV = outerView.findViewById(R.id.contentTV);

        TextView okTV = outerView.findViewById(R.id.okTV);
        TextView cancelTV = outerView.findViewById(R.id.cancelTV);
        TextView versonTV = outerView.findViewById(R.id.versonTV);
        if (contentStr == null  || contentStr.equals("null")){
            contentStr = "";
        }
        contentTV.setText(contentStr);
        versonTV.setText("版本号："+versonStr);
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Uri uri = Uri.parse(urlStr);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                if (!urlStr.isEmpty()) startActivity(it);
            }
        });

        // Cancel dismisses without opening anything; the dismiss listener still clears
        // isAlertShow.
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();

        Window window = dialog.getWindow();
        window.setLayout(ScreenUtils.getScreenWidth() / 6 * 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.isAlertShow = true;

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isAlertShow = false;
            }
        });

    }

}
