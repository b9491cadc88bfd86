<?xml version="1.0" encoding="UTF-8"?>
<!--
	First step of the HTML view (HTMLTransformer): flattens XMLTransformer's tree
	(document or node, with <nodes> of <node nodeType="..."> children) into one <item> per
	node in tree order, each with its depth as level, so html.xsl needs no recursion.
	Content stays the stored HTML as text; html.xsl writes it out as markup.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

	<xsl:output method="xml" encoding="UTF-8"/>

	<xsl:template match="/">
		<view>
			<xsl:for-each select="//document | //node">
				<item level="{count(ancestor-or-self::document | ancestor-or-self::node)}">
					<xsl:attribute name="type">
						<xsl:choose>
							<xsl:when test="self::document">document</xsl:when>
							<xsl:otherwise><xsl:value-of select="@nodeType"/></xsl:otherwise>
						</xsl:choose>
					</xsl:attribute>
					<xsl:copy-of select="title | variant | author | createDate"/>
					<xsl:if test="content">
						<content><xsl:value-of select="content"/></content>
					</xsl:if>
				</item>
			</xsl:for-each>
		</view>
	</xsl:template>

</xsl:stylesheet>
