package com.lanrinix.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.mail.Message.RecipientType;
import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

public class EmailClientTest {

	static {
		// Set in a static block so the properties are in place before any test method runs; port
		// 3025 is the one ServerSetupTest.SMTP listens on.
		System.setProperty("smtp.host", "127.0.0.1");
		System.setProperty("smtp.port", "3025");
	}

	/**
	 * The rule starts a fresh server before each test and stops it after, so received messages
	 * never carry over between tests.
	 */
	@Rule
	public GreenMailRule mail = new GreenMailRule(ServerSetupTest.SMTP);

	@Test
	public void sendsToOneRecipient() throws Exception {
		new EmailClient().sendEmail("a@mail.example", "Hi", "<b>body</b>", "b@mail.example");
		MimeMessage[] got = mail.getReceivedMessages();
		assertEquals(1, got.length);
		assertEquals("Hi", got[0].getSubject());
		assertTrue(GreenMailUtil.getBody(got[0]).contains("<b>body</b>"));
		assertEquals("b@mail.example", got[0].getRecipients(RecipientType.TO)[0].toString());
	}

	@Test
	public void sendsOneMessageToAList() throws Exception {
		new EmailClient().sendEmail("a@mail.example", "Hi", "x", Arrays.asList("b@mail.example", "c@mail.example"));
		MimeMessage[] got = mail.getReceivedMessages();
		// GreenMail keeps one copy a delivery, so two copies of one message mean both got it.
		assertEquals(2, got.length);
		// One To header listing both addresses shows the message was sent once to the whole list.
		assertEquals("b@mail.example, c@mail.example", got[0].getHeader("To", ","));
	}

	@Test
	public void exampleSendsItsMessage() throws Exception {
		com.lanrinix.email.test.Test.main(new String[0]);
		assertEquals("125125125", mail.getReceivedMessagesForDomain("user@mail.example")[0].getSubject());
	}

	@Test
	public void refusesAnEmptyRecipient() {
		// The test expects sendEmail to return without throwing and the server to receive nothing.
		new EmailClient().sendEmail("a@mail.example", "Hi", "x", "");
		assertEquals(0, mail.getReceivedMessages().length);
	}
}
