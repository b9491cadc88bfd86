<?xml version="1.0" encoding="UTF-8"?>
<!-- The HTML view (an XHTML fragment wrapped in html/body) to XSL-FO for FOP: ExportServlet's fo-stylesheet.
     Elements are matched by local name, so XHTML with or without its namespace is taken. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:fo="http://www.w3.org/1999/XSL/Format">

	<xsl:output method="xml" indent="yes"/>

	<xsl:template match="/">
		<fo:root>
			<fo:layout-master-set>
				<fo:simple-page-master master-name="page" page-height="29.7cm" page-width="21cm" margin="2cm">
					<fo:region-body/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<fo:page-sequence master-reference="page">
				<fo:flow flow-name="xsl-region-body" font-family="serif" font-size="11pt">
					<fo:block><xsl:apply-templates/></fo:block>
				</fo:flow>
			</fo:page-sequence>
		</fo:root>
	</xsl:template>

	<!-- headings -->
	<xsl:template match="*[local-name()='h1' or local-name()='h2' or local-name()='h3'
			or local-name()='h4' or local-name()='h5' or local-name()='h6']">
		<fo:block font-weight="bold" space-before="0.8em" space-after="0.4em"
				font-size="{22 - 2 * number(substring(local-name(), 2))}pt">
			<xsl:apply-templates/>
		</fo:block>
	</xsl:template>

	<!-- other blocks -->
	<xsl:template match="*[local-name()='p' or local-name()='div' or local-name()='blockquote'
			or local-name()='ul' or local-name()='ol' or local-name()='table' or local-name()='tr' or local-name()='dl']">
		<fo:block space-after="0.4em"><xsl:apply-templates/></fo:block>
	</xsl:template>

	<xsl:template match="*[local-name()='li' or local-name()='dt' or local-name()='dd']">
		<fo:block start-indent="1.5em">
			<xsl:if test="local-name()='li'">
				<xsl:choose>
					<xsl:when test="local-name(..)='ol'"><xsl:value-of select="count(preceding-sibling::*) + 1"/>. </xsl:when>
					<xsl:otherwise>&#8226; </xsl:otherwise>
				</xsl:choose>
			</xsl:if>
			<xsl:apply-templates/>
		</fo:block>
	</xsl:template>

	<xsl:template match="*[local-name()='pre']">
		<fo:block font-family="monospace" white-space-collapse="false" linefeed-treatment="preserve"
				white-space-treatment="preserve"><xsl:apply-templates/></fo:block>
	</xsl:template>

	<xsl:template match="*[local-name()='br']">
		<fo:block/>
	</xsl:template>

	<xsl:template match="*[local-name()='hr']">
		<fo:block border-bottom="0.5pt solid black" space-after="0.4em"/>
	</xsl:template>

	<!-- inline -->
	<xsl:template match="*[local-name()='b' or local-name()='strong' or local-name()='th']">
		<fo:inline font-weight="bold"><xsl:apply-templates/></fo:inline>
	</xsl:template>

	<xsl:template match="*[local-name()='i' or local-name()='em' or local-name()='cite']">
		<fo:inline font-style="italic"><xsl:apply-templates/></fo:inline>
	</xsl:template>

	<xsl:template match="*[local-name()='u']">
		<fo:inline text-decoration="underline"><xsl:apply-templates/></fo:inline>
	</xsl:template>

	<xsl:template match="*[local-name()='sub' or local-name()='sup']">
		<fo:inline baseline-shift="{local-name()}" font-size="smaller"><xsl:apply-templates/></fo:inline>
	</xsl:template>

	<xsl:template match="*[local-name()='td']">
		<fo:inline><xsl:apply-templates/><xsl:text> </xsl:text></fo:inline>
	</xsl:template>

	<!-- head, scripts, styles and images give no text -->
	<xsl:template match="*[local-name()='head' or local-name()='script' or local-name()='style' or local-name()='img']"/>

	<!-- html, body, span, a, font and anything else: their content -->
	<xsl:template match="*">
		<xsl:apply-templates/>
	</xsl:template>

</xsl:stylesheet>
