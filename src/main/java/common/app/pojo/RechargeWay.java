/*
 * Groups two nested classes, RecharRule and RechargeHistory, neither of which declares members.
 */
package common.app.pojo;

public class RechargeWay {

    public static class RecharRule {
    }

    public static class RechargeHistory {
    }
}
