/*
 * Lets an ExpandableListView act as a plain list. A ListAdapter is wrapped in ListGroupsAdapter,
 * which reports each row as a group with no children. plainList records this, so performItemClick
 * sends taps to the OnItemClickListener instead of the expandable-list handling. Real expandable
 * adapters keep the normal behaviour.
 */
package com.velvadex.dingtiku.wight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

/**
 * ExpandableListView that also takes a plain ListAdapter: its rows are shown as groups without
 * children, and row taps go to the OnItemClickListener as in a ListView.
 */
public class TouchListView extends ExpandableListView {

    private boolean plainList;

    public TouchListView(Context context) {
        super(context);
        // With no group indicator, childless rows show no expand arrow.
        setGroupIndicator(null);
    }

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGroupIndicator(null);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        plainList = true;
        super.setAdapter(new ListGroupsAdapter(adapter));
    }

    @Override
    public void setAdapter(android.widget.ExpandableListAdapter adapter) {
        // The wrapper built by the ListAdapter overload also comes through here, so the flag stays
        // true for it and turns false for any other adapter.
        plainList = adapter instanceof ListGroupsAdapter;
        super.setAdapter(adapter);
    }

    @Override
    public boolean performItemClick(View v, int position, long id) {
        // Without a listener, or with a real expandable adapter, the click falls back to the
        // expandable-list handling.
        if (plainList && getOnItemClickListener() != null) {
            // The click sound is played here because the base handling is skipped on this path.
            playSoundEffect(SoundEffectConstants.CLICK);
            getOnItemClickListener().onItemClick(this, v, position, id);
            return true;
        }
        return super.performItemClick(v, position, id);
    }

    /**
     * Shows each row of a ListAdapter as a childless group and passes its change notices on.
     */
    private static class ListGroupsAdapter extends BaseExpandableListAdapter {
        private final ListAdapter adapter;

        ListGroupsAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Forwards the source adapter's change and invalidate notices, so the list refreshes
            // when the wrapped data changes.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getGroupCount() {
            return adapter.getCount();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // With zero children, each group stays a single row that never opens into more rows.
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return adapter.getItem(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return adapter.getItemId(groupPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return adapter.getView(groupPosition, convertView, parent);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return null;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }
}
