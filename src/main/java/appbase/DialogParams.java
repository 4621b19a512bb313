package appbase;

/** The alert dialog builder's params under the name the receiver microphone screen casts them to (see app.ui.AlertParams). */
public class DialogParams extends alerts.AlertParams {
}
