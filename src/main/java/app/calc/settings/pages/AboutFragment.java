/*
 * Shows the About page. onViewCreated sends taps on the credit and upgrade buttons to this
 * fragment's onClick, sets the launcher icon, shows a build label ending in Premium or Free, and
 * hides the upgrade area for premium users. onCreate must run before any click, since it creates
 * the analytics instance that onClick logs each tap to. After logging, onClick either shows the
 * credits dialog or calls launchActivity from the LauncherFragment base. The credits are an HTML
 * asset shown in a WebView inside an AlertDialog.
 */
package app.calc.settings.pages;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.LauncherFragment;

import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.ConnectionUtils;
import com.soltavik.common.utils.MessageUtils;
import com.soltavik.common.io.StreamUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferOverflowException;
import java.nio.IntBuffer;

public class AboutFragment extends LauncherFragment implements View.OnClickListener {
	public IntBuffer intBuffer;
	private FirebaseAnalytics analytics;

    /**
     * Attaches an empty arguments bundle, so getArguments returns a non-null Bundle later.
     */
    public static AboutFragment newInstance() {
		Bundle args = new Bundle();
		AboutFragment fragment = new AboutFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private StringIndexOutOfBoundsException getIndexError() {
		return null;
	}

	/**
	 * Reads the about.html asset into a string and loads it into a new WebView with JavaScript
	 * turned on, which is why that lint warning is suppressed. If the asset cannot be read, the
	 * IOException is only printed and no dialog appears.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void showCredits() {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());

		AssetManager assetManager = getActivity().getAssets();
		try {
			InputStream inputStream = assetManager.open("about.html");
			String html = StreamUtils.readString(inputStream);

			WebView webView = new WebView(getContext());
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

			builder.setView(webView);
			MessageUtils.showDialog(getActivity(), builder.create());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_about, container, false);
	}

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.btn_credit).setOnClickListener(this);
		view.findViewById(R.id.btn_upgrade).setOnClickListener(this);

		ImageView iconView = (ImageView) view.findViewById(R.id.icon_launcher);
		iconView.setImageResource(R.mipmap.ic_launcher);

		//show version name
		TextView txtVersionName = (TextView) view.findViewById(R.id.txt_version);
		// The label and the later hiding of the upgrade area both depend on the same premium
		// check, which is made twice.
		txtVersionName.setText("4.0.2-30-04-2019-16-release" + (ConnectionUtils.isPremiumUser(getContext())
                ? " Premium" : " Free"));

		if (ConnectionUtils.isPremiumUser(getContext())) {
			view.findViewById(R.id.container_upgrade).setVisibility(View.GONE);
		}
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//init firebase analytics
		analytics = FirebaseAnalytics.getInstance(getContext());
	}

	/**
	 * onCreateView inflates fragment_about directly instead of using this id.
	 */
	@Override
	protected int getLayoutResId() {
		return 0;
	}

	public ClassFormatError getClassFormatError() {
		return null;
	}

	protected Double getNumber() {
		return null;
	}

	public BufferOverflowException getOverflowError() {
		return null;
	}

	/**
	 * Any view id other than the two buttons does nothing. Each known button logs an event, using
	 * the analytics set in onCreate, before it acts.
	 */
	@Override
    public void onClick(View view) {
		int id = view.getId();
		switch (id) {
			case R.id.btn_credit: {
				analytics.a("btn_credit", new Bundle());
				showCredits();
				break;
			}
			case R.id.btn_upgrade:
				analytics.a("btn_upgrade", new Bundle());
				launchActivity();
				break;
		}
	}
}
