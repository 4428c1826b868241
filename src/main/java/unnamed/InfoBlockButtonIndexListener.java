/*
 * Callback that receives the integer label resource of a clicked info-block button.
 */
package unnamed;

public interface InfoBlockButtonIndexListener {
   void infoBlockButtonClicked(int buttonLabel);
}
