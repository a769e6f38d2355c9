/*
 * Builds and sends one HTML message per call, to a single recipient or a list, with Commons Email.
 * Each call makes a fresh HtmlEmail, so calls share only the static charset, host, port and
 * logger. Any failure is printed and swallowed, so callers never learn whether sending worked.
 */
package com.lanrinix.email;

import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.mail.HtmlEmail;

/**
 * Sends HTML mail via one SMTP host and port, set by the system properties smtp.host and
 * smtp.port, always as UTF-8.
 */
public class EmailClient {

	private static String CHARSET = "utf-8";
	/**
	 * Read once at class load, so later changes to the property have no effect.
	 */
	private static String HOSTNAME = System.getProperty("smtp.host", "10.16.16.142");
	/**
	 * Integer.getInteger falls back to 25 when smtp.port is unset or not a valid integer.
	 */
	private static int PORT = Integer.getInteger("smtp.port", 25);

	protected static final Logger LOGGER = Logger.getLogger(EmailClient.class.getName());

	public void sendEmail(String from, String subject, String content, String recipient) {
		try {
			LOGGER.info("Sending email from system  to " + recipient + " subject: " + subject);
			HtmlEmail email = new HtmlEmail();
			email.setCharset(CHARSET);
			email.setHostName(HOSTNAME);
			email.setSmtpPort(PORT);
			email.setFrom(from);
			email.addTo(recipient);
			email.setSubject(subject);
			email.setHtmlMsg(content);
			email.setDebug(true);
			email.send();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	public void sendEmail(String from, String subject, String content, List<String> recipients) {
		try {
			LOGGER.info("Sending email from system  to " + recipients + " subject: " + subject);
			HtmlEmail email = new HtmlEmail();
			email.setCharset(CHARSET);
			email.setHostName(HOSTNAME);
			email.setSmtpPort(PORT);
			email.setFrom(from);
			// Every address goes in the To header, so each recipient sees the others; an empty
			// list adds none and send then fails inside the try.
			for (String to : recipients) {
				email.addTo(to);
			}
			email.setSubject(subject);
			email.setHtmlMsg(content);
			email.setDebug(true);
			email.send();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}
}
