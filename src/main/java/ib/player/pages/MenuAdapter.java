/*
 * Backs three lists, chosen once by viewType: 0 the full menu rows with icon and text, 1 the
 * collapsed icon column, and 2 a player's settings rows. The untyped fields change meaning by
 * mode. For the menus, items is the MainActivityEvent list, source is the current section's key
 * and context is the parent's Context. For settings, source is the PlayerControlView, items the
 * titles, selectedLabels the subtitles and context the icons. Every cast below relies on these
 * pairings.
 */
package ib.player.pages;

import app.focus.ItemClickListener;
import app.focus.ItemFocusListener;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.Player;

import ib.player.R;

import java.util.ArrayList;
import java.util.List;

import r1.PlayerControlView;
import r1.SettingViewHolder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MenuAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Fixed mode; the switches below use it, not the viewType parameter that RecyclerView passes.
     */
    public final int viewType;
    public Object context, source, items, selectedLabels;

    public MenuAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Titles and icons must line up by index; subtitles start as null, so no row shows one until
     * its entry is set.
     */
    public MenuAdapter(PlayerControlView controlView, String[] texts, Drawable[] icons) {
        this.viewType = 2;
        source = controlView;
        items = texts;
        selectedLabels = new String[texts.length];
        context = icons;
    }

    /**
     * Row 0 needs player command 13, row 1 needs both 30 and 29, and other rows are always
     * enabled; without a player every row is disabled.
     */
    public boolean isItemEnabled(int n) {
        PlayerControlView controlView = (PlayerControlView) source;
        Player player = controlView.player;
        if (player == null) return false;
        switch (n) {
            case 0:
                return player.isCommandAvailable(13);
            case 1:
                return player.isCommandAvailable(30) && controlView.player.isCommandAvailable(29);
            default:
                return true;
        }
    }

    /**
     * Only settings mode gives stable ids, which are the position itself; the menus keep
     * RecyclerView's default, NO_ID.
     */
    @Override
    public long getItemId(int i) {
        switch (viewType) {
            case 2:
                return i;
            case 1:
            case 0:
            default: {
                return super.getItemId(i);
            }
        }
    }

    /**
     * Counts the mode's items, which must be set before the list first measures, since a null list
     * would throw here.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0: {
                return ((ArrayList<MainActivityEvent>) items).size();
            }
            case 1: {
                return ((List<MainActivityEvent>) items).size();
            }
            default: {
                return ((String[]) items).length;
            }
        }

    }

    /**
     * The menu modes also save the parent's Context in context, which updateLabelStyle reads, so a
     * label can be styled only after a holder has been created.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                context = parent.getContext();
                View view= LayoutInflater.from((Context) context).inflate(R.layout.linear_menu_item, parent, false);
                IconTextViewHolder holder = new IconTextViewHolder(view);
                holder.icon = (ImageView)view.findViewById(R.id.icon);
                holder.label= (TextView) view.findViewById(R.id.menu_text);
                LinearLayout menuLayout = (LinearLayout)view.findViewById(R.id.menu_layout);
                return holder;
            }
            case 1: {
                context = parent.getContext();
                View view=LayoutInflater.from((Context) context).inflate(R.layout.linear_icon_item, parent, false);
                IconViewHolder holder = new IconViewHolder(view);
                holder.icon =(ImageView)view.findViewById(R.id.icon);
                LinearLayout menuLayout = (LinearLayout)view.findViewById(R.id.menu_layout);
                return holder;
            }
            default: {
                PlayerControlView controlView = (PlayerControlView) source;
                View view= LayoutInflater.from(controlView.getContext()).inflate(R.layout.holder_settings, parent, false);
                SettingViewHolder  holder = new SettingViewHolder(controlView, view);
                return holder;
            }
        }

    }


    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                IconTextViewHolder holder2 = (IconTextViewHolder) holder;
                ImageView icon = holder2.icon;
                MainActivityEvent item = ((ArrayList<MainActivityEvent>) items).get(position);

                int iconRes = item.iconRes;

                // An iconRes of -1 hides the icon; otherwise the entry whose key equals source
                // (the section openSection set last) shows its selected variant, e.g. with source
                // "films" the films row shows menu_films_selected.
                if (iconRes != -1) {
                    icon.setImageResource(item.key.equals((String) source) ? item.selectedIconRes : item.iconRes);
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon.setVisibility(View.GONE);
                }
                holder2.label.setText(item.title);
                // Listeners are rebuilt on each bind so they carry this row's position and entry;
                // the icon column passes 2 here instead of 1.
                holder2.itemView.setOnClickListener(new ItemClickListener(this, position, item, 1));
                holder2.itemView.setOnFocusChangeListener(new ItemFocusListener(this, holder2, position, item, 1));
                // Resets the label to unfocused, since a recycled holder may still be bold and
                // black from a row focused before.
                updateLabelStyle(false, holder2);
                break;
            }
            case 1: {
                IconViewHolder holder2 = (IconViewHolder) holder;
                ImageView icon = holder2.icon;
                MainActivityEvent item = ((List<MainActivityEvent>) items).get(position);
                int iconRes = item.iconRes;
                if (iconRes != -1) {
                    icon.setImageResource(item.key.equals((String) source) ? item.selectedIconRes : item.iconRes);
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon.setVisibility(View.GONE);
                }
                holder2.itemView.setOnClickListener(new ItemClickListener(this, position, item, 2));
                break;
            }
            default: {
                SettingViewHolder holder2 = (SettingViewHolder) holder;
                View view = holder2.itemView;
                // Disabled rows get zero size instead of being removed, so positions keep matching
                // the three arrays; enabled rows are MATCH_PARENT wide and WRAP_CONTENT high.
                if (this.isItemEnabled(position)) {
                    view.setLayoutParams(new LayoutParams(-1, -2));
                } else {
                    view.setLayoutParams(new LayoutParams(0, 0));
                }
                TextView title = holder2.mainTextView;
                ImageView image = holder2.iconView;
                TextView content = holder2.subTextView;
                Drawable drawable = ((Drawable[]) context)[position];
                String string = ((String[]) items)[position];
                String string2 = ((String[]) selectedLabels)[position];
                title.setText(string);
                // A null subtitle or icon hides its view, so each row shows only what it has.
                if (string2 == null) {
                    content.setVisibility(View.GONE);
                } else {
                    content.setText(string2);
                    content.setVisibility(View.VISIBLE);
                }
                if (drawable == null) {
                    image.setVisibility(View.GONE);
                } else {
                    image.setImageDrawable(drawable);
                    image.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }



    /**
     * Focused labels turn bold and black, others plain and white.
     */
    public void updateLabelStyle(boolean focused, IconTextViewHolder hold) {
        TextView label = hold.label;
        if (focused) {
            label.setTypeface(null, Typeface.BOLD);
            label.setTextColor(((Context)context).getResources().getColor(R.color.black));
        } else {
            label.setTypeface(null, Typeface.NORMAL);
            label.setTextColor(((Context) context).getResources().getColor(R.color.white));
        }
    }
}
