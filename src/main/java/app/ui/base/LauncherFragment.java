package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.locale.ThemeHelper;

public abstract class LauncherFragment extends Fragment {
    public IllegalArgumentException argumentError;
    public IllegalThreadStateException threadStateError;
    private IndexOutOfBoundsException mError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflater passed in is replaced by ThemeHelper's; attachToRoot stays false because
        // the fragment adds the returned view itself.
        inflater = ThemeHelper.getCurrentInflater(getContext());
        return inflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * @return - layout resource of the fragment
     */
    protected abstract int getLayoutResId();

    /**
     * The result comes back to onActivityResult with request code 6032, so any handler there must
     * check that same number.
     */
    public void launchActivity() {
        // The premium screen is named by class name, as ThemedActivity.showPremium does, so this
        // base does not need the premium screen's classes to build.
        Intent intent = new Intent().setClassName(getActivity(), getActivity().getPackageName() + ".premium.PremiumFeaturesActivity");
        // request code of the premium screen
        startActivityForResult(intent, 6032);
    }
}
