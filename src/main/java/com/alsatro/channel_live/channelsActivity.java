/*
 * Lists the channel titles from a string-array resource and, when a row is tapped, starts
 * MainActivity with that channel's title and URL as extras. Both arrays are read in onCreate and
 * paired by index, so they must give the channels in the same order.
 */
package com.alsatro.channel_live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The main menu: lists the channels, and picking one opens MainActivity on its URL and title.
 */
public class channelsActivity extends BaseDrawerActivity {

    /**
     * Paired with urls by position: the title at index i belongs to the address at index i.
     */
    String[] titles;
    String[] urls;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_channels);
        this.titles = getResources().getStringArray(R.array.webView_titles);
        this.urls = getResources().getStringArray(R.array.webView_urls);
        ListView listView = (ListView) findViewById(R.id.channelsList);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(channelsActivity.this, MainActivity.class);
                intent.putExtra("title", channelsActivity.this.titles[position]);
                // If urls is shorter than titles, tapping a later row throws
                // ArrayIndexOutOfBoundsException here.
                intent.putExtra("url_2", channelsActivity.this.urls[position]);
                startActivity(intent);
            }
        });
    }
}
