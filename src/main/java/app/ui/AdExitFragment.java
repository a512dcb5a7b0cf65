/*
 * Exit dialog that shows an ad view supplied through withView. Under a BaseAdsActivity it places
 * the view in its container and offers two buttons: cancel only closes the dialog, while exit also
 * finishes the activity. Under any other host it finishes the activity at once. onDestroyView
 * detaches the ad view so the same view can later be added to another parent.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import ads.admob.BaseAdsActivity;

import app.ui.base.WrapDialogFragment;

import com.soltavik.calc.graph.R;

import java.io.ByteArrayInputStream;
import java.nio.BufferUnderflowException;

public class AdExitFragment extends WrapDialogFragment {

    private View adView;

    protected BufferUnderflowException bufferError;

    protected ByteArrayInputStream stream;

    public static AdExitFragment withView(View view) {
        AdExitFragment adExitFragment = new AdExitFragment();
        adExitFragment.adView = view;
        return adExitFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ads_exit;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // adView is set only by withView, so an instance built any other way, such as by the
        // system on recreation, closes itself.
        if (adView == null) {
            dismiss();
            return;
        }
        final android.support.v4.app.FragmentActivity activity = getActivity();
        if (activity instanceof BaseAdsActivity) {
            ViewGroup adContainer = (ViewGroup) view.findViewById(R.id.container_ad);
            // Clears the container first, since a ViewGroup holds its children until they are
            // removed.
            adContainer.removeAllViews();
            adContainer.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            view.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    activity.finish();
                }
            });
        } else {
            dismiss();
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
        }
        super.onDestroyView();
    }
}
