/*
 * Builds a new JavaMail Session from MailSettings on every sendMail call and sends one message to
 * a single TO recipient. It opens and closes a transport for each mail. A blank protocol, user or
 * port falls back to smtp, no authentication and the transport's default port.
 */
package com.selraren.oce.core.service;

import com.selraren.oce.core.api.nom.MailSettings;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends plain text mails through the server the MailSettings name. It logs in only when a user is
 * set, and sends from that user's address then.
 */
public class MailSender {

    private MailSettings settings = null;

    public MailSender(MailSettings settings) {
        this.settings = settings;
    }

    public void sendMail(String to, String subject, String text) throws MessagingException {
        String protocol = isEmpty(settings.getProtocol()) ? "smtp" : settings.getProtocol();
        String user = isEmpty(settings.getUser()) ? null : settings.getUser();
        // A blank port becomes -1, which both leaves out the port property and makes
        // Transport.connect use the protocol default. A non-numeric port throws
        // NumberFormatException before anything is sent.
        int port = isEmpty(settings.getPort()) ? -1 : Integer.parseInt(settings.getPort().trim());

        Properties props = new Properties();
        props.put("mail.transport.protocol", protocol);
        props.put("mail." + protocol + ".host", settings.getHost());
        if (port != -1) {
            props.put("mail." + protocol + ".port", String.valueOf(port));
        }
        // For example, protocol smtp with a user set gives mail.smtp.auth=true, and with no user
        // it gives false.
        props.put("mail." + protocol + ".auth", String.valueOf(user != null));
        Session session = Session.getInstance(props);

        MimeMessage message = new MimeMessage(session);
        if (user != null) {
            message.setFrom(new InternetAddress(user));
        } else {
            // With no user, setFrom() takes the sender from session properties such as mail.from,
            // or else from the local address.
            message.setFrom();
        }
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
        message.setSubject(subject);
        message.setText(text);

        Transport transport = session.getTransport(protocol);
        try {
            // The password is passed only when a user is set, and port -1 selects the default
            // port.
            transport.connect(settings.getHost(), port, user, user != null ? settings.getPassword() : null);
            transport.sendMessage(message, message.getAllRecipients());
        } finally {
            // The finally block closes the transport even when connect or sendMessage throws.
            transport.close();
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
}
