package com.lannovo.rouletteofnames.name;

/**
 * Row model for the name adapter: the text of one name.
 */
public class EditModelName {

    private String editTextValue;

    public String getEditTextValue() {
        return editTextValue;
    }

    public void setEditTextValue(String editTextValue) {this.editTextValue = editTextValue;}
}
