/*
 * Shows a four-tab sort bar for a goods list, inflated from layout_layoutgoods, and reports each
 * tap to one OnBtnClick listener as a tab number and a state. Tab one is a plain reset, and tabs
 * two and three are sort toggles whose state runs 0, 1, 2, 1, 2 and so on. Tab four flips between
 * 0 and 1 independently of the others. Selecting any of the first three tabs highlights it in
 * goods_blue_color at 14sp and returns the other two to gratText_color at 12sp, zeroing their
 * state so they restart from 1 when tapped again. Only the two-argument constructor inflates and
 * wires the views, and the listener must be set before the first tap.
 */
package zendanix.H5AE5B664.app.utils.customClass;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zendanix.H5AE5B664.R;

public class GoodsLayout extends LinearLayout{

     /**
      * Set only by the two-argument constructor; every color and drawable lookup in the handlers
      * goes through it.
      */
     private Context context;

     private LinearLayout tab_btn1;
     private LinearLayout tab_btn2;
     private LinearLayout tab_btn3;
     private LinearLayout tab_btn4;

     private TextView tab_tv1;
     private TextView tab_tv2;
     private TextView tab_tv3;

     private ImageView tab_img1;
     private ImageView tab_img2;
     private ImageView tab_img3;
     private ImageView tab_img4;

     private int index_two = 0;      //第二个标签排序状态  0 未点击，之后 1 / 2 交替
     private int index_three = 0;    //第三个标签排序状态  0 未点击，之后 1 / 2 交替
     private int index_four = 0;     //列表 0 网格 1







    private OnBtnClick onBtnClick;
    public interface OnBtnClick{

        /**
        *@parame indexType
        *         0  第一个标签  index 为 0
         *        1  第二个标签  index 为 index_two
         *        2  第三个标签  index 为 index_three
         *        3  第四个标签  index 为 index_four
        *@parame index
        */

        void clcik(int indexType,int index);
    }
    public void setOnBtnClick(OnBtnClick onBtnClick){
        this.onBtnClick = onBtnClick;
    }

    public GoodsLayout(Context context) {
        super(context);

    }

    public GoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot false, the returned view is the layout root, and it is added once at
        // the end of the constructor after all lookups.
        View myView = LayoutInflater.from(context).inflate(R.layout.layout_layoutgoods, this,false);
        this.context = context;

        LinearLayout tabLayout_bg = (LinearLayout) myView.findViewById(R.id.tabLayout_bg);

         tab_btn1 = (LinearLayout) myView.findViewById(R.id.tab_btn1);
         tab_btn2 = (LinearLayout) myView.findViewById(R.id.tab_btn2);
         tab_btn3 = (LinearLayout) myView.findViewById(R.id.tab_btn3);
         tab_btn4 = (LinearLayout) myView.findViewById(R.id.tab_btn4);

         tab_tv1 = (TextView) myView.findViewById(R.id.tab_tv1);
         tab_tv2 = (TextView) myView.findViewById(R.id.tab_tv2);
         tab_tv3 = (TextView) myView.findViewById(R.id.tab_tv3);

         tab_img1 = (ImageView) myView.findViewById(R.id.tab_img1);
         tab_img2 = (ImageView) myView.findViewById(R.id.tab_img2);
         tab_img3 = (ImageView) myView.findViewById(R.id.tab_img3);
         tab_img4 = (ImageView) myView.findViewById(R.id.tab_img4);

        addView(myView);
        btnClick();
    }

    public GoodsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private void btnClick() {
        // Sends (0,0) on every tap, repeated taps included. Tabs two and three are reset in both
        // look and state, while index_four and tab four's icon are left alone.
        tab_btn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab_tv1.setTextColor(context.getResources().getColor(R.color.goods_blue_color));
                tab_tv1.setTextSize(14);
                tab_img1.setImageDrawable(context.getResources().getDrawable(R.mipmap.xialajiantou_blue));
                onBtnClick.clcik(0,0);

                tab_tv2.setTextColor(context.getResources().getColor(R.color.gratText_color));
                tab_tv2.setTextSize(12);
                tab_img2.setImageDrawable(context.getResources().getDrawable(R.mipmap.goods_def));

                tab_tv3.setTextColor(context.getResources().getColor(R.color.gratText_color));
                tab_tv3.setTextSize(12);
                tab_img3.setImageDrawable(context.getResources().getDrawable(R.mipmap.goods_def));

               // After this, the next tap on tab two or three sends 1, whatever it sent before.
               index_two = 0;
               index_three = 0;
            }
        });
        tab_btn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: from 0 the first tap sends 1 with goods_desc, the second sends 2 with
                // goods_asc, and the third sends 1 again. This tab never sends 0, because 0 only
                // means it has not been tapped since the last reset.
                if(index_two == 0){
                    index_two = 1;
                    tab_tv2.setTextColor(context.getResources().getColor(R.color.goods_blue_color));
                    tab_tv2.setTextSize(14);
                    tab_img2.setImageDrawable(context.getResources().getDrawable(R.mipmap.goods_desc));
                }else if(index_two == 1){
                    index_two = 2;
                    tab_tv2.setTextColor(context.getResources().getColor(R.color.goods_blue_color));
                    tab_tv2.setTextSize(14);
                    tab_img2.setImageDrawable(context.getResources().getDrawable(R.mipmap.goods_asc));
                }else if(index_two == 2){
                    index_two = 1;
                    tab_tv2.setTextColor(context.getResources().getColor(R.color.goods_blue_color));
                    tab_tv2.setTextSize(14);
                    tab_img2.setImageDrawable(context.getResources().getDrawable(R.mipmap.goods_desc));
                }
                // Fired after the state change, so the listener gets the new order, and before
                // tabs one and three are restyled and index_three is cleared.
                onBtnClick.clcik(1,index_two);

                tab_tv1.setTextColor(context.getResources().getColor(R.color.gratText_color));
                tab_tv1.setTextSize(12);
                tab_img1.setImageDrawable(context.getResources().getDrawable(R.mipmap.xialajiantou));

                tab_tv3.setTextColor(context.getResources().getColor(R.color.gratText_color));
                tab_tv3.setTextSize(12);
                tab_img3.setImageDrawable(context.getResources().getDrawable(R.mipmap.goods_def));

                // Clearing tab three makes its next tap start from 1; index_two is kept, so
                // repeated taps on tab two keep alternating 1 and 2.
                index_three = 0;
            }
        });
        tab_btn3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle as tab two (1, 2, 1, 2 and so on), with the highlight reapplied on
                // every tap.
                if(index_three == 0){
                    index_three = 1;
                    tab_tv3.setTextColor(context.getResources().getColor(R.color.goods_blue_color));
                    tab_tv3.setTextSize(14);
                    tab_img3.setImageDrawable(context.getResources().getDrawable(R.mipmap.goods_desc));
                }else if(index_three == 1){
                    index_three = 2;
                    tab_tv3.setTextColor(context.getResources().getColor(R.color.goods_blue_color));
                    tab_tv3.setTextSize(14);
                    tab_img3.setImageDrawable(context.getResources().getDrawable(R.mipmap.goods_asc));
                }else if(index_three == 2){
                    index_three = 1;
                    tab_tv3.setTextColor(context.getResources().getColor(R.color.goods_blue_color));
                    tab_tv3.setTextSize(14);
                    tab_img3.setImageDrawable(context.getResources().getDrawable(R.mipmap.goods_desc));
                }
                // Like tab two, the callback fires with the new value before tab one and tab two
                // are reset.
                onBtnClick.clcik(2,index_three);

                tab_tv1.setTextColor(context.getResources().getColor(R.color.gratText_color));
                tab_tv1.setTextSize(12);
                tab_img1.setImageDrawable(context.getResources().getDrawable(R.mipmap.xialajiantou));

                tab_tv2.setTextColor(context.getResources().getColor(R.color.gratText_color));
                tab_tv2.setTextSize(12);
                tab_img2.setImageDrawable(context.getResources().getDrawable(R.mipmap.goods_def));

                // Example: if tab two last sent 1, tapping tab three and then tab two sends 1
                // again instead of 2.
                index_two = 0;
            }
        });
        tab_btn4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between 0 and 1 and swaps the icon, good_list for 0 and good_collection
                // for 1, so the first tap sends 1. Tab four has no text view, and tapping it
                // leaves the highlight and state of the other tabs unchanged.
                if(index_four == 0){
                    index_four = 1;
                    tab_img4.setImageDrawable(context.getResources().getDrawable(R.mipmap.good_collection));
                }else{
                    index_four = 0;
                    tab_img4.setImageDrawable(context.getResources().getDrawable(R.mipmap.good_list));
                }
                onBtnClick.clcik(3,index_four);
            }
        });


    }
}
