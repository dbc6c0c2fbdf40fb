/*
 * Response carrying a list of ViewModel entries and an Update object, on top of the ErrorFile
 * fields.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class ViewModelResponse extends ErrorFile {

    private ArrayList<ViewModel> viewModel;

    private Update update;

    public Update getUpdate() {
        return update;
    }

    /**
     * Returns the stored list itself, so callers that edit it change this response.
     */
    public ArrayList<ViewModel> getViewModels() {
        return viewModel;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public void setViewModels(ArrayList<ViewModel> viewModel) {
        this.viewModel = viewModel;
    }

}
