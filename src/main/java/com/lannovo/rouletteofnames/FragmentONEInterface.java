package com.lannovo.rouletteofnames;

/**
 * Calls from the list and name adapters back into Fragment1.
 */
public interface FragmentONEInterface {

    void InterfaceColorToAddButton();

    void InterfaceListTitleToFragmentOne(String newListTitle);

    void InterfaceListNumberToFragmentOne(int listnumber);
}
