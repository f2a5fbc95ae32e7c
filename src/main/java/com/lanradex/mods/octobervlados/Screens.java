/*
 * Shows the screens layout as its own screen; it does nothing besides inflating it.
 */
package com.lanradex.mods.octobervlados;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Screens extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screens);
    }
}
