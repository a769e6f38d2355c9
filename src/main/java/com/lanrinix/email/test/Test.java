package com.lanrinix.email.test;

import com.lanrinix.email.EmailClient;

import java.util.ArrayList;
import java.util.List;

public class Test {

	public static void main(String[] args) {
		EmailClient email = new EmailClient();
		List<String> recipients = new ArrayList<>();
		recipients.add("user@mail.example");
		// Sends one real message to a single recipient through the configured SMTP host.
		email.sendEmail("user@mail.example", "125125125", "124", recipients);
	}
}
