/*
 * Holds the about-us texts as two static arrays whose entries are matched by index. Header i
 * titles body i: index 0 is the product, 1 is the company and 2 is the contact entry.
 * ContentFragment reads the bodies by position, so the two arrays must keep the same order and the
 * same length.
 */
package in.jalveria.funtoosh.aboutus;

public class Contents 
{
	/**
	 * Adding or reordering a header requires the same change at the same index in m_arrContent.
	 */
	static String m_arrHeader[] = {"Product", "Company", "Contact"};

	/**
	 * Each body is an HTML string passed to Html.fromHtml. Plain string concatenation joins the
	 * pieces, so a missing space or break tag at a join runs the sentences together.
	 */
	static String m_arrContent[] = {"<body style='text-align:justify;'><h3>About Product</h3>"+
								  "Unltimate collection of text messages with 2 click selection."+
					              "Have fun messaging your friends to improve relationships with lots of new funny, cute and sweet forwarding text messages & pick up lines.<br/><br/>"+
					              "Features:-<br/>"+
					              "<p>2 clicks selection for all the messages as per its categories.</p>"+
					              "<p>Add to favourite option.</p>"+
					              "<p>Watch most viewed & shared messages.</p>"+
					              "<p>You can submit your messages online.</p>"+
					              "<p>Share via SMS, E-Mail, old Bluetooth way, Facebook or Twitter, gmail, whatsapp, viber, twitter application.</p>"+
					              "<br/>"+
					              "<i>By Downloading this application you agree to the Example Studio's terms of use and privacy policy.</i>"+
		                          "</body>", 
								  "<body style='text-align:justify;'><h3>About Company</h3>"+
	                              "We're ready to bring our high-quality talent and experience to our mobile project.<br/><br/>"+
	                              "when it comes to mobile application development, we are undoubtedly one of the best."+
	                              "Our developers have complete understanding of the Mobile SDK and Framework APIs as well as knowledge of server side programming."+
	                              "</body>",
								  "<body style='text-align:justify;'><h3>Contact us</h3>"+
 								  "Email: info@examplestudio.example<br/><br/>"+
 								  "http://www.examplestudio.example"+
 								  "</body>"};
}
