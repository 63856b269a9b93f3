/*
 * Wraps the support Toolbar in an activity's layout. initializeView finds it by id, installs it as
 * the action bar with a back-arrow icon and no title, and routes its navigation click to the
 * activity's back handling. Call initializeView before Visiblity or VisiblityGone, because the
 * toolbar field is null until then.
 */
package com.milavia.pattan.reuseable;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.milavia.pattan.R;

public  class Toolbar {
    private String title;
    androidx.appcompat.widget.Toolbar toolbar;
    private AppCompatActivity context;
    public Toolbar(AppCompatActivity context){
        this.context = context;
    }
    public void Visiblity(){
        toolbar.setVisibility(View.VISIBLE);
    }
    public void VisiblityGone(){
        toolbar.setVisibility(View.GONE);
    }

    public void initializeView(String title) {
        toolbar = context.findViewById(R.id.toolbar);
        context.setSupportActionBar(toolbar);
        // The action-bar settings apply only if an action bar exists after setSupportActionBar.
        if (context.getSupportActionBar() != null) {
            context.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            context.getSupportActionBar().setHomeButtonEnabled(true);
            context.getSupportActionBar().setDisplayShowHomeEnabled(true);
            context.getSupportActionBar().setDisplayShowTitleEnabled(false);
            context.getSupportActionBar().setHomeAsUpIndicator(R.drawable.backarrow);
        }
        // The listener is set on the toolbar directly, so the arrow acts as back whether or not
        // the action-bar block ran.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.onBackPressed();

            }
        });
    }


}
