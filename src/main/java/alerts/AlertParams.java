package alerts;

/** The alert dialog builder's params under the name the receiver camera screen casts them to (see app.ui.AlertParams). */
public class AlertParams extends app.ui.AlertParams {
}
