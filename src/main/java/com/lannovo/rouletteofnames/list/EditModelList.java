/*
 * Holds the data for one row of the lists screen: a title and a count of names, which ListAdapter
 * reads when it binds that row's title and size label.
 */
package com.lannovo.rouletteofnames.list;

import android.widget.ImageButton;

public class EditModelList {

    /**
     * This class is for model the items to adapter
     * */

    private String editListTitle;
    private int editListSize;
    private ImageButton editButton;
    private boolean checkedBoolean;


    public String getEditListTitle() {
        return editListTitle;
    }

    public int getEditListSize() {
        return editListSize;
    }

    public void setEditListTitle(String editListTitle) {this.editListTitle = editListTitle;}

    public void setEditListSize(int editListSize) {this.editListSize = editListSize;}


}
