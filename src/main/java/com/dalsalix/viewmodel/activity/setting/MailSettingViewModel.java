/*
 * Drives a device's email alert settings form. fillData copies an EmailInfo read from the device
 * into MailSettingModel, a set of live data fields with one per form input. setEmail and
 * checkEmail build a new EmailInfo from those fields and pass it to the action's set or test.
 * getNeedServer and autoFillData match a typed address against a fixed table of mail domains and
 * fill in the server, port, receiver and encryption type. The action is created lazily from the
 * device's P2P connection and released by clearCallback.
 */
package com.dalsalix.viewmodel.activity.setting;

import android.text.TextUtils;

import com.dalsalix.bean.action.actionResponseModel.EmailInfo;
import com.dalsalix.bean.action.bll.BllActionFactory;
import com.dalsalix.bean.action.bll.IBllAction;
import com.dalsalix.data.TwsMutableLiveData;
import com.dalsalix.viewmodel.base.BaseDeviceViewModel;

import java.util.ArrayList;
import java.util.List;

public class MailSettingViewModel extends BaseDeviceViewModel {
    /**
     * Built on first use by getAction, then released and nulled by clearCallback, so the next call
     * makes a fresh one for the current device.
     */
    private IBllAction<EmailInfo> action;

    private MailSettingModel mailSettingModel;
    /**
     * Filled on first access by getEmailList.
     */
    private List<EmailModel> emailList;

    /**
     * One preset row: a domain fragment to search for, the SMTP host, the port and an encryption
     * type number.
     */
    public class EmailModel {
        public String emailName;
        public String emailSmtp;
        public int emailPort;
        /**
         * Uses the same numbers as the ENCTYPE constants.
         */
        public int emaiEncType;

        public EmailModel(String emailName, String emailSmtp, int emailPort, int emaiEncType) {
            this.emailName = emailName;
            this.emailSmtp = emailSmtp;
            this.emailPort = emailPort;
            this.emaiEncType = emaiEncType;
        }
    }

    /**
     * Order matters, because getNeedServer returns the first row whose name occurs in the address.
     * One domain name occurs twice, at indexes 9 and 23, and lookups only ever reach the earlier
     * row.
     */
    public List<EmailModel> getEmailList() {
        if (emailList == null) {
            emailList = new ArrayList<EmailModel>();
            // The table uses type numbers 0, 1 and 3; no row uses 2.
            emailList.add(new EmailModel("yahoo.com", "smtp.mail.yahoo.com", 465, 1));
            emailList.add(new EmailModel("outlook.com", "smtp-mail.outlook.com", 587, 3));

            emailList.add(new EmailModel("qq.com", "smtp.qq.com", 465, 1));
            emailList.add(new EmailModel("163.com", "smtp.163.com", 25, 0));
            emailList.add(new EmailModel("126.com", "smtp.126.com", 25, 0));
            emailList.add(new EmailModel("yeah.net", "smtp.yeah.net", 25, 0));
            emailList.add(new EmailModel("sohu.com", "smtp.sohu.com", 25, 0));
            emailList.add(new EmailModel("tom.com", "smtp.tom.com", 25, 0));
            emailList.add(new EmailModel("21cn.com", "smtp.21cn.com", 25, 0));
            emailList.add(new EmailModel("aol.com", "smtp.aol.com", 25, 0));

            emailList.add(new EmailModel("orange.fr", "smtp.orange.fr", 465, 1));
            emailList.add(new EmailModel("wanadoo.fr", "smtp.orange.fr", 465, 1));
            emailList.add(new EmailModel("hotmail.com", "smtp.live.com", 587, 3));
            emailList.add(new EmailModel("hotmail.fr", "smtp.live.com", 587, 3));
            emailList.add(new EmailModel("live.com", "smtp.live.com", 587, 3));
            emailList.add(new EmailModel("live.fr", "smtp.live.com", 587, 3));
            emailList.add(new EmailModel("msn.com", "smtp.live.com", 587, 3));
            emailList.add(new EmailModel("yahoo.fr", "smtp.mail.yahoo.fr", 465, 1));
            emailList.add(new EmailModel("sfr.fr", "smtp.sfr.fr", 587, 3));
            emailList.add(new EmailModel("neuf.fr", "smtp.sfr.fr", 587, 3));
            emailList.add(new EmailModel("free.fr", "smtp.free.fr***", 465, 1));
            emailList.add(new EmailModel("gmail.com", "smtp.gmail.com", 465, 1));


            emailList.add(new EmailModel("club-internet.fr", "smtp.sfr.fr", 587, 3));
            emailList.add(new EmailModel("aol.com", "smtp.fr.aol.com", 25, 0));
            emailList.add(new EmailModel("laposte.net", "smtp.laposte.net", 465, 1));
            emailList.add(new EmailModel("cegetel.fr", "smtp.sfr.fr", 587, 3));
            emailList.add(new EmailModel("alice.fr", "smtp.alice.fr", 25, 0));
            emailList.add(new EmailModel("Noos.fr", "mail.noos.fr", 25, 0));
            emailList.add(new EmailModel("tele2.fr", "smtp.tele2.fr", 25, 0));
            emailList.add(new EmailModel("tiscali.fr", "smtp.tiscali.fr", 25, 0));
            emailList.add(new EmailModel("netcourrier.com", "smtp.orange.fr", 25, 0));
            emailList.add(new EmailModel("libertysurf.fr", "mail.libertysurf.fr", 25, 0));
            emailList.add(new EmailModel("gmx.fr", "mail.gmx.com", 25, 0));
            emailList.add(new EmailModel("caramail.fr", "mail.gmx.com", 25, 0));
            emailList.add(new EmailModel("gmx.com", "mail.gmx.com", 25, 0));
            emailList.add(new EmailModel("caramail.com", "mail.gmx.com", 25, 0));
            emailList.add(new EmailModel("bbox.fr", "smtp.bouygtel.fr", 25, 0));
            emailList.add(new EmailModel("numericable.fr", "smtps.numericable.fr", 587, 3));
        }

        return emailList;
    }

    /**
     * Synchronized lazy creation, so all callers share the one model whose live data the form
     * observes.
     */
    public synchronized MailSettingModel getMailSettingModel() {
        if (mailSettingModel == null) {
            mailSettingModel = new MailSettingModel();
        }

        return mailSettingModel;
    }


    public IBllAction<EmailInfo> getAction() {
        if (action == null) {
            action = BllActionFactory.createEmailInfoSettingAction(getDevice().getP2PDevice());
        }
        return action;
    }

    /**
     * Numbers for the encryption types carried in encType and in the preset table.
     */
    private static final int ENCTYPE_NONE = 0;
    private static final int ENCTYPE_SSL = 1;
    private static final int ENCTYPE_TLS = 2;
    private static final int ENCTYPE_STARTTLS = 3;

    /**
     * Needs a non-null EmailInfo. Fields are copied into the form first, then the subject and
     * message defaults are applied, then the advanced switch is set by comparing against the
     * preset.
     */
    public void fillData(EmailInfo emailInfo) {
        String sender = emailInfo.getStrUsernm();
        String password = emailInfo.getStrPasswd();
        // Only the first recipient is shown; an empty recipient array throws
        // ArrayIndexOutOfBoundsException.
        String receiver = emailInfo.getStrTo()[0];
        String smtp = emailInfo.getStrSvr();
        int port = emailInfo.getU32Port();
        int encType = emailInfo.getU32LoginType();
        String subject = emailInfo.getStrSubject();
        String message = emailInfo.getStrText();

        getMailSettingModel().getSender().setValue(sender);
        getMailSettingModel().getPassword().setValue(password);
        getMailSettingModel().getReceiver().setValue(receiver);
        getMailSettingModel().getSmtp().setValue(smtp);
        // The port is kept as text for the form, and setEmail and checkEmail parse it back.
        getMailSettingModel().getPort().setValue(port + "");
        getMailSettingModel().getEncType().setValue(encType);

        // An empty or null subject or message is replaced by fixed English text, which then goes
        // back to the device on the next save.
        if (TextUtils.isEmpty(subject)) {
            subject = "IP Camera sent you an Email alert";
        }

        if (TextUtils.isEmpty(message)) {
            message = "Hello! Your camera has detected suspicious motion. Snapshots have been sent to your email address. Please log in to check.";
        }

        getMailSettingModel().getSubject().setValue(subject);
        getMailSettingModel().getMessage().setValue(message);

        // Advanced is only ever switched on here, never off. It keeps its previous value (false at
        // first) when everything matches or no preset is found.
        if (!TextUtils.isEmpty(sender)) {
            EmailModel model = getNeedServer(sender);
            if (model != null) {
                // Example: a sender that matches a preset with port 465, while the device reports
                // port 25, turns advanced on. So does a receiver that differs from the sender.
                if (!smtp.equals(model.emailSmtp)
                        || port != model.emailPort
                        || !receiver.equals(sender)
                        || model.emaiEncType != encType) {
                    getMailSettingModel().getAdvancedEnable().setValue(true);
                }
            }
        }
    }


    /**
     * Reads the form fields into a new EmailInfo and passes it to the action's set.
     */
    public void setEmail() {
        String sender = getMailSettingModel().getSender().getValue();
        String password = getMailSettingModel().getPassword().getValue();
        String receiver = getMailSettingModel().getReceiver().getValue();
        String smtp = getMailSettingModel().getSmtp().getValue();
        // The port must be digits, since null or other text throws NumberFormatException. encType
        // must be set, because unboxing null throws NullPointerException.
        int port = Integer.parseInt(getMailSettingModel().getPort().getValue());
        int encType = getMailSettingModel().getEncType().getValue();
        String subject = getMailSettingModel().getSubject().getValue();
        String message = getMailSettingModel().getMessage().getValue();

        EmailInfo emailInfo = new EmailInfo(sender, password, receiver, smtp,
                port, encType, subject, message);

        // Any result is handled inside the action; nothing here waits for it.
        getAction().set(emailInfo);
    }

    public void checkEmail() {
        String sender = getMailSettingModel().getSender().getValue();
        String password = getMailSettingModel().getPassword().getValue();
        String receiver = getMailSettingModel().getReceiver().getValue();
        String smtp = getMailSettingModel().getSmtp().getValue();
        int port = Integer.parseInt(getMailSettingModel().getPort().getValue());
        int encType = getMailSettingModel().getEncType().getValue();
        String subject = getMailSettingModel().getSubject().getValue();
        String message = getMailSettingModel().getMessage().getValue();

        EmailInfo emailInfo = new EmailInfo(sender, password, receiver, smtp,
                port, encType, subject, message);

        // Builds the same EmailInfo as setEmail but hands it to the action's test instead of set.
        getAction().test(emailInfo);
    }

    @Override
    public void clearCallback() {
        // Only the action needs releasing; the form model and the table are kept.
        if (action != null) {
            action.release();
            action = null;
        }
    }


    /**
     * Linear scan with indexOf, so a row matches when its name appears anywhere in the address,
     * even before the '@'. The first match wins, and null means no row matched. A null address
     * throws.
     */
    public EmailModel getNeedServer(String email) {
        for (int i = 0; i < getEmailList().size(); i++) {
            EmailModel model = getEmailList().get(i);
            int k = email.indexOf(model.emailName);
            if (k >= 0) {
                return getEmailList().get(i);
            }
        }
        return null;
    }


    public void autoFillData(String email) {
        // A known row fills the SMTP host, port, receiver and encryption type; sender and password
        // are left alone.
        EmailModel model = getNeedServer(email);
        if (model != null) {
            getMailSettingModel().getSmtp().setValue(model.emailSmtp);
            getMailSettingModel().getPort().setValue(model.emailPort + "");
            getMailSettingModel().getReceiver().setValue(email);
            getMailSettingModel().getEncType().setValue(model.emaiEncType);
        } else {
            // For an unknown domain the host becomes "smtp." plus everything after the first '@',
            // with port 465 and type 1. An address ending in @host.tld gives smtp.host.tld. An
            // address without '@' changes nothing.
            int i = email.indexOf("@");
            if (i > -1) {
                getMailSettingModel().getSmtp().setValue("smtp." + email.substring(i + 1));
                getMailSettingModel().getReceiver().setValue(email);
                getMailSettingModel().getPort().setValue("465");
                getMailSettingModel().getEncType().setValue(1);
            }
        }
    }

    /**
     * One live data per form field; advancedEnable starts false, and the rest are created with no
     * value passed.
     */
    public class MailSettingModel {
        private TwsMutableLiveData<String> sender = new TwsMutableLiveData<>();
        private TwsMutableLiveData<String> password = new TwsMutableLiveData<>();
        private TwsMutableLiveData<String> receiver = new TwsMutableLiveData<>();
        private TwsMutableLiveData<String> smtp = new TwsMutableLiveData<>();
        /**
         * Held as text so the form can edit it; it is parsed only when sending.
         */
        private TwsMutableLiveData<String> port = new TwsMutableLiveData<>();
        private TwsMutableLiveData<Integer> encType = new TwsMutableLiveData<>();

        private TwsMutableLiveData<String> subject = new TwsMutableLiveData<>();
        private TwsMutableLiveData<String> message = new TwsMutableLiveData<>();
        //高级设置的滑杆
        private TwsMutableLiveData<Boolean> advancedEnable = new TwsMutableLiveData<>(false);

        public TwsMutableLiveData<String> getSender() {
            return sender;
        }

        public TwsMutableLiveData<String> getPassword() {
            return password;
        }

        public TwsMutableLiveData<String> getReceiver() {
            return receiver;
        }

        public TwsMutableLiveData<String> getSmtp() {
            return smtp;
        }

        public TwsMutableLiveData<String> getPort() {
            return port;
        }

        public TwsMutableLiveData<Integer> getEncType() {
            return encType;
        }

        public TwsMutableLiveData<String> getSubject() {
            return subject;
        }

        public TwsMutableLiveData<String> getMessage() {
            return message;
        }

        public TwsMutableLiveData<Boolean> getAdvancedEnable() {
            return advancedEnable;
        }

        /**
         * Builds a new model with new live data holding the same values, so later edits to either
         * model's fields do not reach the other. The values themselves are shared references.
         */
        @Override
        public MailSettingModel clone() {
            MailSettingModel mailSettingModel = new MailSettingModel();

            mailSettingModel.getSender().setValue(getSender().getValue());
            mailSettingModel.getPassword().setValue(getPassword().getValue());
            mailSettingModel.getReceiver().setValue(getReceiver().getValue());
            mailSettingModel.getSmtp().setValue(getSmtp().getValue());
            mailSettingModel.getPort().setValue(getPort().getValue());
            mailSettingModel.getEncType().setValue(getEncType().getValue());
            mailSettingModel.getSubject().setValue(getSubject().getValue());
            mailSettingModel.getMessage().setValue(getMessage().getValue());
            mailSettingModel.getAdvancedEnable().setValue(getAdvancedEnable().getValue());
            return mailSettingModel;
        }
    }


}
