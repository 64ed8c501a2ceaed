/*
 * Shows one promoted app from RemotesMoreApp.listMoreAppp in a dialog with no title, full screen
 * width and a transparent background. The layout and all six views are looked up by resource name
 * through ToolsAll at runtime. onCreate then fills them through setupMoreApp, using the index
 * passed to the constructor. The install button passes the entry's pkm to
 * ToolsAll.launchToMaketAppPro and dismisses the dialog, while the close icon only dismisses it.
 */
package com.pelnotia.evrelin.more;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotia.evrelin.ToolsAll;
import com.squareup.picasso.Picasso;

public class DialogMoreApp extends Dialog {

    private Activity mContext;
    private Button btn_ad_call_to_action;
    private TextView txt_title_app, txt_shortdes_app;
    private ImageView icon_ads, imv_cover, btn_close_ads;
    /**
     * Index into RemotesMoreApp.listMoreAppp; the one-argument constructor leaves it at 0.
     */
    private int random;



    public DialogMoreApp(Activity context, int random) {
        super(context);
        this.mContext = context;
        this.random = random;
    }

    public DialogMoreApp(Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ToolsAll.getIdLayout(mContext,"dialog_popup_more_apps_remote"));
        // Set after setContentView so the dialog spans the screen width and wraps its content
        // height; the transparent drawable replaces the default dialog frame background.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        txt_title_app = (TextView) findViewById(ToolsAll.findViewId(mContext,"txt_title_app"));
        txt_shortdes_app = (TextView) findViewById(ToolsAll.findViewId(mContext,"txt_shortdes_app"));
        btn_ad_call_to_action = (Button) findViewById(ToolsAll.findViewId(mContext,"btn_ad_call_to_action"));
        icon_ads = (ImageView) findViewById(ToolsAll.findViewId(mContext,"icon_ads"));
        imv_cover = (ImageView) findViewById(ToolsAll.findViewId(mContext,"imv_cover"));
        btn_close_ads = (ImageView) findViewById(ToolsAll.findViewId(mContext,"btn_close_ads"));

        ToolsAll.setFontForTextView(mContext,txt_title_app);
        ToolsAll.setFontForTextView(mContext,txt_shortdes_app);
        ToolsAll.setFontForButon(mContext,btn_ad_call_to_action);

        btn_close_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setupMoreApp(random);

    }

    /**
     * Any exception, such as an index outside the list, is caught and printed, and the views keep
     * whatever the layout defines.
     */
    private void setupMoreApp(int index){
        try {
            Log.e("AdsDebug",RemotesMoreApp.listMoreAppp.get(index).getName()+" index: "+ index);
            txt_title_app.setText(RemotesMoreApp.listMoreAppp.get(index).getName());
            txt_shortdes_app.setText(RemotesMoreApp.listMoreAppp.get(index).getDes());
            btn_ad_call_to_action.setText("Install Now");
            // Picasso loads the banner and icon asynchronously, so the images can appear after the
            // dialog is already showing.
            Picasso.with(mContext).load(RemotesMoreApp.listMoreAppp.get(index).getLinkBanner()).into(imv_cover);
            Picasso.with(mContext).load(RemotesMoreApp.listMoreAppp.get(index).getLinkIcon()).into(icon_ads);
            imv_cover.setVisibility(View.VISIBLE);
            btn_ad_call_to_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read again at tap time, so the package comes from whichever
                    // entry holds this index at that moment.
                    ToolsAll.launchToMaketAppPro(mContext, RemotesMoreApp.listMoreAppp.get(index).getPkm());
                    dismiss();

                }
            });

        }catch (Exception e){
            e.printStackTrace();
            System.out.println("AdsDebug Exception: "+e.getMessage());
        }
    }


}
