package unnamed;

/**
 * 隐私协议结果回调：用户同意，或以 code 说明的不同意
 */
public interface PrivacyAgreementListener {
    void onAgree();

    void onDisagree(int code);
}
