/*
 * Declares no fields or methods, so its instances carry no data.
 */
package common.app.pojo;

public class PayParams {
}
