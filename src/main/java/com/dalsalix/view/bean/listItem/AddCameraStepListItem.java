/*
 * List item for the add-camera flow that carries the current and total step labels as strings,
 * with chainable setters and its item type fixed in the constructor.
 */
package com.dalsalix.view.bean.listItem;

public class AddCameraStepListItem extends ListItem {


    /**
     * Kept as text rather than numbers so they can be shown directly.
     */
    private String currentStep;
    private String  totalStep;


    public AddCameraStepListItem() {

        listItemType = ListItemType.AddCameraStep;


    }

    public String getCurrentStep() {
        return currentStep;
    }

    public AddCameraStepListItem setCurrentStep(String currentStep) {
        this.currentStep = currentStep;
        return this;
    }

    public String getTotalStep() {
        return totalStep;
    }

    public AddCameraStepListItem setTotalStep(String totalStep) {
        this.totalStep = totalStep;
        return this;
    }
}
