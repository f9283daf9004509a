// Stand-in for the bottom dialog of an unserved dialog library under its obfuscated name (H3.c_2),
// as app.callbacks4.ActionCallback builds it: the app's ActionHandler dialog (kind 6), which also
// answers to the library's member names s() and c().
package H3;

import app.handler.ActionHandler;

/** A bottom dialog built from F1.a_2 settings. */
public class c_2 extends ActionHandler {

    public c_2(F1.a_2 builder) {
        super(builder.toAlertBuilder());
    }
}
