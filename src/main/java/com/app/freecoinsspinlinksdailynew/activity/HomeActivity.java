/*
 * Start screen whose buttons share one click handler, which launches either the link manager or
 * the category list.
 */
package com.app.freecoinsspinlinksdailynew.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.freecoinsspinlinksdailynew.R;
import com.app.freecoinsspinlinksdailynew.enums.CategoryEnum;

public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    /** The buttons' android:onClick. */
    public void onClick(View v) {
        if (v.getId() == R.id.btnManageLinks) {
            startActivity(new Intent(this, ManageLinkActivity.class));
            return;
        }
        // Any clicked view other than the manage and free-coins buttons falls through to the spin
        // category, so a new button wired to this handler would open spins unless it is handled
        // above.
        startActivity(new Intent(this, CategoryDetailsActivity.class).putExtra(CategoryDetailsActivity.EXTRA_CATEGORY_ID,
                v.getId() == R.id.btnFreeCoins ? CategoryEnum.coins.value : CategoryEnum.spin.value));
    }
}
