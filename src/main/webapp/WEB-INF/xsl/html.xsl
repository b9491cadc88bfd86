<?xml version="1.0" encoding="UTF-8"?>
<!--
	Second step of the HTML view (HTMLTransformer): preformat.xsl's items to an XHTML fragment,
	each node's title as a heading of its depth (h1 to h6) followed by its stored HTML content
	as markup. HTMLTransformer wraps the result in html and body.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

	<xsl:output method="xml" encoding="UTF-8" omit-xml-declaration="yes"/>

	<xsl:template match="/view">
		<div class="oce-view">
			<xsl:apply-templates select="item"/>
		</div>
	</xsl:template>

	<xsl:template match="item">
		<div class="{@type}">
			<xsl:element name="h{substring('123456666666', @level, 1)}">
				<xsl:value-of select="title"/>
				<xsl:if test="variant"> (<xsl:value-of select="variant"/>)</xsl:if>
			</xsl:element>
			<xsl:if test="@type = 'document'">
				<p class="info"><xsl:value-of select="author"/>, <xsl:value-of select="createDate"/></p>
			</xsl:if>
			<xsl:if test="content">
				<div class="content"><xsl:value-of select="content" disable-output-escaping="yes"/></div>
			</xsl:if>
		</div>
	</xsl:template>

</xsl:stylesheet>
