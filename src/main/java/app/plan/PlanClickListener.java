package app.plan;

/**
 * Receives the tapped item of PlanPickerPopup's plan variant (a JSPlan, JSPartnerProductV3,
 * Product or Plan).
 */
public interface PlanClickListener {
    void onClick(Object plan);
}
