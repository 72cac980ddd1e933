/*
 * Screen that only inflates the privacy policy layout, opened from the drawer's privacy item.
 */
package com.raltevo.uzbek_russian;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class policy extends AppCompatActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy);
    }
}
