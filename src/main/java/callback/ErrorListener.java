package callback;

/** The bank search box's popup listener ({@link popup.PopupItemListener}) under the name this class uses. */
public interface ErrorListener extends popup.PopupItemListener {
}
