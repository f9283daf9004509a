/*
 * Callback that receives the code and name of a selected operator.
 */
package app.servicelogo;

public interface OperatorSelectListener {
    void onOperatorSelected(String code, String name);
}
