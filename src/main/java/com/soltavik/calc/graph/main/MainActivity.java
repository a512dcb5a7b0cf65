package com.soltavik.calc.graph.main;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import app.ads.config.ConfigFactory;
import app.ads.config.ConfigHelper;

import com.soltavik.calc.graph.R;

/**
 * The app's main screen, started by {@link SplashActivity}.
 */
public class MainActivity extends ScienceCalculatorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ConfigHelper helper = ConfigFactory.getHelper();
        if (helper != null) {
            helper.attach(this);
        }
        onCreateFinished();
    }
}
